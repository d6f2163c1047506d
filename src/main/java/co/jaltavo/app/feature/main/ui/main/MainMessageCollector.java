/*
 * Copies the title id from each ActionUpdate's content into the view model's primary LiveData.
 */
package co.jaltavo.app.feature.main.ui.main;

import app.result2.UpdateReactionResult;
import actions.ActionUpdate;

final class MainMessageCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final MainViewModel viewModel;

    public MainMessageCollector(MainViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        // Throws ClassCastException unless the item is an ActionUpdate carrying an
        // UpdateReactionResult.
        ActionUpdate state = (ActionUpdate) item;
        // Only the title id is kept; the rest of the UpdateReactionResult is dropped.
        viewModel.getPrimaryLiveData().setValue(((UpdateReactionResult) state.getContent()).getTitleId());
        return kotlin.Unit.INSTANCE;
    }
}
