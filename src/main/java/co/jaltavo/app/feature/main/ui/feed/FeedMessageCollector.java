/*
 * Applies reaction results that arrive unwrapped, with no action update around them, to the feed
 * through FeedListViewModel.applyReaction, using each result's title id and reaction.
 */
package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.UpdateReactionResult;

final class FeedMessageCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public FeedMessageCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every value must already be an UpdateReactionResult; an ActionUpdate arriving here would
        // throw ClassCastException.
        UpdateReactionResult it = (UpdateReactionResult) obj;
        FeedListViewModel feedListViewModel = this.viewModel;
        String str = it.getTitleId();
        FeedListViewModel.applyReaction(feedListViewModel, str, it.getReaction());
        return Unit.INSTANCE;
    }
}
