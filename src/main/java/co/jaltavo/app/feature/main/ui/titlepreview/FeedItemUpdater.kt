/*
 * Reflects a deleted comment in the loaded comments by replacing the matching item with a newly
 * mapped copy whose content is null, so the entry stays in place instead of being removed.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.ui.postitem.PostItemData
import comments.CommentDeleted
import app.feed.mapping.FeedItemMapper
import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

private class FeedItemUpdater(
    private val viewModel: TitlePreviewViewModel,
) : FlowCollector<CountriesUiState<CommentDeleted>> {
    override suspend fun emit(value: CountriesUiState<CommentDeleted>) {
        val commentId = value.payload.commentId
        val items = viewModel.commentsPager.value.items
        // No list or no match gives -1.
        val index = items?.indexOfFirst { it.feedItem.id == commentId } ?: -1
        (viewModel.commentsPager.getItemAt(index) as PostItemData?)?.let {
            viewModel.commentsPager.setItemAt(
                index,
                FeedItemMapper.create(it.feedItem.copy(content = null)),
            )
        }
    }
}
