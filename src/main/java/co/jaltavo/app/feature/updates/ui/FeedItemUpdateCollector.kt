/*
 * Takes each emitted state and writes its feed item into the view model's following and community
 * lists, replacing the entry that has the same id. Any value that is not a CountriesUiState
 * holding a FeedItem makes the casts throw.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.model.comments.FeedItem
import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

internal class FeedItemUpdateCollector<T>(
    private val viewModel: UpdatesViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val feedItem = (value as CountriesUiState).feedItem as FeedItem

        // Replace the matching item (by id) in both lists, if present
        viewModel.followingItems.apply {
            // The index is -1 when items is null or has no matching id; the write happens only
            // when getItemAt returns non-null.
            val index: Int = currentState().items?.indexOfFirst { it.id == feedItem.id } ?: -1
            getItemAt(index)?.let {
                setItemAt(index, feedItem)
            }
        }

        viewModel.communityItems.apply {
            val index: Int = currentState().items?.indexOfFirst { it.id == feedItem.id } ?: -1
            getItemAt(index)?.let {
                setItemAt(index, feedItem)
            }
        }
    }
}
