/*
 * Reloads the review list's paged content on every emitted action update and ignores the update's
 * payload.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

final class ContentReloadCollector<T> implements FlowCollector {

    public final CommunityCommentsReviewListViewModel viewModel;

    public ContentReloadCollector(CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel) {
        this.viewModel = communityCommentsReviewListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ActionUpdate it = (ActionUpdate) obj;
        // getPagedContent() is called again on every emission, so each refresh acts on the content
        // object the view model holds at that moment.
        this.viewModel.getPagedContent().refresh();
        return Unit.INSTANCE;
    }
}
