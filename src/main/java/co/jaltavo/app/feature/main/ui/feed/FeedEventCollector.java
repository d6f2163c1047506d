package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

final class FeedEventCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public FeedEventCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TitleState it = (TitleState) obj;
        FeedListViewModel feedListViewModel = this.viewModel;
        String str = it.titleId;
        // This cast requires every emitted state to be ReactionChanged. Any other TitleState
        // throws ClassCastException here.
        FeedListViewModel.applyReaction(feedListViewModel, str, ((TitleState.ReactionChanged) it).reaction);
        return Unit.INSTANCE;
    }
}
