/*
 * Flow collector that refreshes the comments view model's content data on every emission. It uses
 * the emitted value only to cast it to CountriesUiState.
 */
package co.jaltavo.app.feature.main.ui.comment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import state.CountriesUiState;

final class ClearOnEmitCollector<T> implements FlowCollector {
    public final CommentsListViewModel viewModel;

    public ClearOnEmitCollector(CommentsListViewModel commentsListViewModel) {
        this.viewModel = commentsListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException for any value that is not a CountriesUiState.
        CountriesUiState wrapper = (CountriesUiState) obj;
        this.viewModel.contentLiveData.refresh();
        return Unit.INSTANCE;
    }
}
