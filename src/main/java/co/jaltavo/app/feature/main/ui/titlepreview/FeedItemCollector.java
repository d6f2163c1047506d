/*
 * Applies one emitted feed item to the title preview's comments held in the view model's uiState.
 * It builds a list from the current comments with the item in place of matching entries, and sorts
 * it newest first. It then writes back a copy of TitlePreviewData carrying the new comments state
 * and the user's own review found in that list. Nothing is written when uiState holds no data at
 * write time.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import androidx.lifecycle.D_2;

import co.jaltavo.app.core.analytics.events.ContentState;
import co.jaltavo.app.core.analytics.events.LoadState;
import co.jaltavo.app.core.model.comments.FeedItem;
import co.jaltavo.app.core.ui.content.ContentFilterPredicate;
import co.jaltavo.app.core.ui.postitem.PostItemData;
import co.jaltavo.app.feature.main.ui.comment.community.CommentIdMatcher;

import app.feed.mapping.FeedItemMapper;
import app.sorting2.OwnReviewPostItemMapper;
import uistate.CountriesUiState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class FeedItemCollector<T> implements FlowCollector {
    public final TitlePreviewViewModel model;

    public FeedItemCollector(TitlePreviewViewModel titlePreviewViewModel) {
        this.model = titlePreviewViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        CountriesUiState event = (CountriesUiState) value;
        TitlePreviewViewModel model = this.model;
        // Read through uiState.f(). With no data, no comments state or no comment list, list stays
        // null and the item is not inserted.
        TitlePreviewData data = (TitlePreviewData) model.uiState.f();
        PostItemData.ReviewItemData ownReview = null;
        ContentState commentsState;
        List comments;
        ArrayList list;
        if (data != null && (commentsState = data.commentsState) != null && (comments = commentsState.data) != null) {
            list = kotlin.collections.v_2.e0((Collection) comments);
        } else {
            list = null;
        }
        // Remove entries matching the emitted item, then add it mapped to a post item.
        if (list != null) {
            CommentIdMatcher matcher = new CommentIdMatcher(event, 5);
            // The predicate is built from the matcher with argument 1, and entries are removed
            // wherever it holds.
            list.removeIf(new ContentFilterPredicate(1, matcher));
            FeedItemMapper.Factory factory = FeedItemMapper.Companion;
            FeedItem feedItem = (FeedItem) event.value;
            factory.getClass();
            list.add(FeedItemMapper.Factory.create(feedItem));
        }
        // PostItemOrderComparator puts the latest timePosted first; items posted at 10, 30 and 20
        // become 30, 20, 10. Lists of zero or one item need no sort.
        if (list != null && list.size() > 1) {
            kotlin.collections.v_2.S(list, new PostItemOrderComparator<>());
        }
        // The new state is Idle even when list is null, giving a ContentState with null data.
        LoadState.Idle idle = LoadState.Idle.INSTANCE;
        ContentState newState = new ContentState<>(list, idle);
        D_2 uiState = model.uiState;
        // uiState is read a second time; if it holds null now, the computed state is dropped.
        TitlePreviewData current = (TitlePreviewData) uiState.f();
        if (current != null) {
            List items = newState.data;
            Iterator iterator = ((Iterable) (items == null ? EmptyList.INSTANCE : items)).iterator();
            Object found;
            PostItemData item;
            // First item that is the user's own and not removed.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                item = (PostItemData) found;
            } while (item.getFeedItem().isRemoved || !item.getFeedItem().isOwn);
            PostItemData ownItem = (PostItemData) found;
            // With no such item, ownReview stays null and the write below stores null for the own
            // review.
            if (ownItem != null) {
                FeedItem ownFeedItem = ownItem.getFeedItem();
                if (ownFeedItem != null) {
                    OwnReviewPostItemMapper.instance.getClass();
                    ownReview = OwnReviewPostItemMapper.mapToOwnReviewItem(ownFeedItem);
                }
            }
            // Writes back through uiState.l a copy of current that carries newState and ownReview.
            uiState.l(TitlePreviewData.copy$default(current, null, newState, null, ownReview, null, null, 53));
        }
        return Unit.INSTANCE;
    }
}
