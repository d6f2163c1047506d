/*
 * Replaces the matching entry of a community comments review list with a newly mapped copy of the
 * feed item that an action update carries. The entry is found through a CommentIdMatcher in
 * variant 0, built from the update, and the mapped item is written back at the index it returned.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import co.jaltavo.app.core.model.comments.FeedItem;
import co.jaltavo.app.core.ui.content.ContentLiveData;
import co.jaltavo.app.core.ui.postitem.PostItemData2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.feed.mapping.FeedItemMapper;
import actions.ActionUpdate;

final class FeedItemUpdateCollector<T> implements FlowCollector {

    public final CommunityCommentsReviewListViewModel viewModel;

    public FeedItemUpdateCollector(CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel) {
        this.viewModel = communityCommentsReviewListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ActionUpdate state = (ActionUpdate) obj;
        CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel = this.viewModel;
        ContentLiveData contentLiveData = communityCommentsReviewListViewModel.getPagedContent();
        int index = contentLiveData.indexOfItem(new CommentIdMatcher(state, 0));
        Object item = contentLiveData.getItemAt(index);
        // A null result from getItemAt ends the method with no change to the list.
        if (item != null) {
            PostItemData2 postItemData2 = (PostItemData2) item;
            FeedItemMapper.Factory factory = FeedItemMapper.Factory;
            // Any payload that is not a FeedItem throws ClassCastException at this cast.
            FeedItem feedItem = (FeedItem) state.getContent();
            factory.getClass();
            // setItemAt keeps the entry's index and only swaps what is stored there.
            contentLiveData.setItemAt(index, FeedItemMapper.Factory.create(feedItem));
        }
        return Unit.INSTANCE;
    }
}
