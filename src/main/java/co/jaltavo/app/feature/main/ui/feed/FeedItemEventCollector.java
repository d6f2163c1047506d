package co.jaltavo.app.feature.main.ui.feed;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import commentmodel.CommentEditRequest;
import co.jaltavo.app.feature.main.ui.profile.ProfileActions;
import functions.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

final class FeedItemEventCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public FeedItemEventCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ActionUpdate countriesUiState = (ActionUpdate) obj;
        // Locates the feed entry by the edited comment's id and gives it the edited text of the
        // same request (ProfileActions variant 3).
        ContentLiveDataKt.observeItem(this.viewModel.getFeedItems(), ((CommentEditRequest) countriesUiState.getContent()).getId(), (ActionHandler) new ProfileActions(countriesUiState, 3));
        return Unit.INSTANCE;
    }
}
