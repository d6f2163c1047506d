/*
 * Holds the paged feed items and keeps them in step with reaction, undo and comment events. It
 * does this by starting four collectors in viewModelScope when it is created. Each collector is
 * given this view model, and applyReaction rewrites the loaded list through feedItems. All of
 * these coroutines end when the scope is cleared.
 */
package co.jaltavo.app.feature.main.ui.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.content.ContentLiveData
import app.feed.FeedActions
import kotlinx.coroutines.launch
import app.pages.source.PageSource
import usecases.ReactionChangesUseCase as ObserveReactionChangesUseCase
import usecase.TitleRepositoryHolder as ObserveUndoFeedEventsUseCase
import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.flow.filter

class FeedListViewModel(
    paginationUseCase: PageSource<FeedItem>,
    val commentsRepository: FeedActions,
    val reactionChangesUseCase: ObserveReactionChangesUseCase,
    val undoReactionChangesUseCase: ObserveUndoFeedEventsUseCase,
) : ViewModel() {

    /**
     * Pages come from paginationUseCase; applyReaction reads and replaces this object's current
     * data.
     */
    val feedItems = ContentLiveData(viewModelScope, paginationUseCase)

    init {
        viewModelScope.launch {
            WrappedMessageFlow(WrappedMessageEventFlow(reactionChangesUseCase.repository.observeReactions()))
                .collect(FeedMessageCollector<Any>(this@FeedListViewModel))
        }
        viewModelScope.launch {
            // Only successful events whose content has no reaction left pass on to the collector.
            undoReactionChangesUseCase.repository.observeReactions()
                .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                .collect(FeedEventCollector<Any>(this@FeedListViewModel))
        }
        viewModelScope.launch {
            WrappedPostFlow(commentsRepository.notificationsFlow).collect(PostCountCollector<Any>(this@FeedListViewModel))
        }
        viewModelScope.launch {
            WrappedItemEventFlow(commentsRepository.repliesFlow).collect(FeedItemEventCollector<Any>(this@FeedListViewModel))
        }
    }

    companion object {
        // Sets the reaction on every loaded item whose title has the given id.
        @JvmStatic
        fun FeedListViewModel.applyReaction(id: String, reaction: Reaction?) {
            // Nothing is loaded yet, so there is nothing to update.
            val items = feedItems.value.data ?: return
            // Records whether any item matched, so that an unchanged list is not set again.
            var didUpdate = false
            val updatedItems = items.map { item ->
                if (item.title?.id == id) {
                    didUpdate = true
                    item.copy(
                        title = Title.copyWithReaction(reaction, item.title!!),
                    )
                } else {
                    item
                }
            }

            if (didUpdate) {
                feedItems.setItems(updatedItems)
            }
        }
    }
}
