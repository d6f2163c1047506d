/*
 * Applies reaction changes to the feed. Each emitted action update is unwrapped to its reaction
 * result, and that result's title id and reaction go to FeedListViewModel.applyReaction.
 */
package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;
import app.result2.UpdateReactionResult;

final class FeedEventCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public FeedEventCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    /**
     * applyReaction runs to completion before this returns, so emit never suspends and always
     * returns Unit.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UpdateReactionResult it = (UpdateReactionResult) ((ActionUpdate) obj).getContent();
        FeedListViewModel feedListViewModel = this.viewModel;
        String str = it.getTitleId();
        // Every emitted value must be an ActionUpdate of a reaction result, or the cast throws
        // ClassCastException here.
        FeedListViewModel.applyReaction(feedListViewModel, str, it.getReaction());
        return Unit.INSTANCE;
    }
}
