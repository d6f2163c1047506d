/*
 * Reacts to each action update for a community comments review list by refreshing the view model's
 * paged content, whatever the update carries.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

final class ContentRefreshCollector<T> implements FlowCollector {

    public final CommunityCommentsReviewListViewModel viewModel;

    public ContentRefreshCollector(CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel) {
        this.viewModel = communityCommentsReviewListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast fails with ClassCastException for any value that is not an ActionUpdate, and
        // then no refresh happens.
        ActionUpdate it = (ActionUpdate) obj;
        this.viewModel.getPagedContent().refresh();
        return Unit.INSTANCE;
    }
}
