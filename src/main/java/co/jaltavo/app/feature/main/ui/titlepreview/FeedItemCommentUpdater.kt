/*
 * Applies an edited comment to the loaded comments: the item whose feed id matches the event's
 * comment id is replaced by a newly mapped copy with the new content.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.ui.postitem.PostItemData
import comments.CommentEdited
import app.feed.mapping.FeedItemMapper
import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

private class FeedItemCommentUpdater(
    private val viewModel: TitlePreviewViewModel,
) : FlowCollector<CountriesUiState<CommentEdited>> {
    override suspend fun emit(value: CountriesUiState<CommentEdited>) {
        value.payload.let { state ->
            val commentId = state.commentId
            val items = viewModel.commentsPager.value.items
            // -1 marks no list or no match; a null lookup result then skips the replacement.
            val index = items?.indexOfFirst { it.feedItem.id == commentId } ?: -1
            (viewModel.commentsPager.getItemAt(index) as PostItemData?)?.let {
                viewModel.commentsPager.setItemAt(
                    index,
                    FeedItemMapper.create(it.feedItem.copy(content = state.content)),
                )
            }
        }
    }
}
