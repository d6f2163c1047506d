/*
 * Brings one entry of a community comments review list up to date from an action update that
 * carries a feed item. It finds the entry's index with a CommentIdMatcher built from the whole
 * update in variant 1. It maps the update's FeedItem through FeedItemMapper.Factory and stores the
 * result at that same index.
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

final class FeedItemRefreshCollector<T> implements FlowCollector {

    public final CommunityCommentsReviewListViewModel viewModel;

    public FeedItemRefreshCollector(CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel) {
        this.viewModel = communityCommentsReviewListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ActionUpdate state = (ActionUpdate) obj;
        CommunityCommentsReviewListViewModel communityCommentsReviewListViewModel = this.viewModel;
        ContentLiveData contentLiveData = communityCommentsReviewListViewModel.getPagedContent();
        int index = contentLiveData.indexOfItem(new CommentIdMatcher(state, 1));
        Object item = contentLiveData.getItemAt(index);
        // If getItemAt returns null for the index it was given, the list stays as it was and the
        // update is dropped without an error.
        if (item != null) {
            PostItemData2 postItemData2 = (PostItemData2) item;
            FeedItemMapper.Factory factory = FeedItemMapper.Factory;
            // The update's content must be a FeedItem, otherwise this cast throws
            // ClassCastException.
            FeedItem feedItem = (FeedItem) state.getContent();
            factory.getClass();
            // The entry is replaced at its own index, so its position in the list is kept.
            contentLiveData.setItemAt(index, FeedItemMapper.Factory.create(feedItem));
        }
        return Unit.INSTANCE;
    }
}
