package co.jaltavo.app.feature.main.ui.main;

import app.result2.UpdateReactionResult;
import uistate.CountriesUiState;

final class MainMessageCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final MainViewModel viewModel;

    public MainMessageCollector(MainViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        // Throws ClassCastException unless the item is a CountriesUiState carrying an
        // UpdateReactionResult.
        CountriesUiState state = (CountriesUiState) item;
        // Only titleId is forwarded.
        viewModel.primaryLiveData.l(((UpdateReactionResult) state.payload).titleId);
        return kotlin.Unit.INSTANCE;
    }
}
