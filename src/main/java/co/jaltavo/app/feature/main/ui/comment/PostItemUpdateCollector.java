/*
 * Flow collector that, for each emitted state, finds the entry in the comments view model's
 * content data matched by a CommentsMergeAction with code 1. If an item is present there, it swaps
 * in a new item mapped from the emitted FeedItem.
 */
package co.jaltavo.app.feature.main.ui.comment;

import co.jaltavo.app.core.model.comments.FeedItem;
import co.jaltavo.app.core.ui.content.ContentLiveData;
import co.jaltavo.app.core.ui.postitem.PostItemData2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.feed.mapping.FeedItemMapper;
import state.CountriesUiState;

final class PostItemUpdateCollector<T> implements FlowCollector {
    public final CommentsListViewModel viewModel;

    public PostItemUpdateCollector(CommentsListViewModel commentsListViewModel) {
        this.viewModel = commentsListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CountriesUiState wrapper = (CountriesUiState) obj;
        ContentLiveData contentLiveData = this.viewModel.contentLiveData;
        int iIndexOfItem = contentLiveData.indexOfItem(new CommentsMergeAction(wrapper, 1));
        Object itemAt = contentLiveData.getItemAt(iIndexOfItem);
        // A null item at the looked-up index makes this emission a no-op.
        if (itemAt != null) {
            PostItemData2 postItemData2 = (PostItemData2) itemAt;
            FeedItem feedItem = (FeedItem) wrapper.value;
            // The replacement comes from the emitted FeedItem alone, while the found item only
            // confirms there is something to replace.
            contentLiveData.setItemAt(iIndexOfItem, FeedItemMapper.Factory.create(feedItem));
        }
        return Unit.INSTANCE;
    }
}
