/*
 * Collects TitleState values and writes into the view model's loading event whether each state is
 * the Idle state, through the BaseViewModel helper for setting LiveData values.
 */
package co.jaltavo.app.feature.main.ui.main;

import co.jaltavo.app.core.ui.BaseViewModel;
import co.jaltavo.app.core.ui.SingleLiveEvent;
import app.thanks.TitleState;

final class LoadingStateCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final MainViewModel viewModel;

    public LoadingStateCollector(MainViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        TitleState state = (TitleState) item;
        SingleLiveEvent loadingEvent = viewModel.getLoadingEvent();
        // Throws NullPointerException on a null item before the event is touched.
        state.getClass();
        // True only for TitleState.Idle; every other TitleState writes false.
        Boolean isIdle = state instanceof TitleState.Idle;
        BaseViewModel.Companion.setLiveDataValue(loadingEvent, isIdle);
        return kotlin.Unit.INSTANCE;
    }
}
