/*
 * Holds the title search results and patches or reloads them from four flows collected in
 * viewModelScope. Updates from the two reaction repositories replace the matching title with a
 * copy carrying the new reaction. The shared search query and filter flows set the loader's query
 * and filters and refresh titles. Each new query is also sent once through reactionEvents.
 */
package co.jaltavo.app.feature.search.ui.titles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.content.ContentLiveData
import usecase.PagedTitlesLoader
import usecases.ReactionChangesUseCase
import usecase.ReactionUpdater
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import events.SearchEvents as ProfileStateHolder

/**
 * A [ViewModel] responsible for retrieving title search query results
 *
 * @property dataSource A class that is responsible for loading titles
 */
class TitleListViewModel(
    private val dataSource: PagedTitlesLoader,
    private val reactionChangesUseCase: ReactionChangesUseCase,
    private val undoReactionChangesUseCase: TitleRepositoryHolder,
    private val createReactionUseCase: ReactionUpdater,
    private val undoReactionUseCase: UndoReactionUseCase
) : ViewModel() {
    private companion object {
        const val INITIAL_INDEX = 0

        /**
         * Patches the first title with the given id; with null data or no match the index is -1
         * and nothing changes.
         */
        fun updateReaction(
            viewModel: TitleListViewModel,
            titleId: String,
            reaction: Reaction
        ) {
            val liveData = viewModel.titles
            val index = liveData.value.data?.indexOfFirst { title ->
                title.id == titleId
            } ?: -1

            if (index > -1) {
                liveData.getItemAt(index)?.let { title ->
                    liveData.setItemAt(index, Title.copyWithReaction(reaction, title))
                }
            }
        }
    }

    /**
     * The [ContentLiveData] synchronized with search query results
     *
     * @see ContentLiveData
     */
    val titles = ContentLiveData<Title>(viewModelScope, dataSource, 12, false)
    val reactionEvents = SingleLiveEvent<String>()

    private val state = lazy { titles.value }

    /**
     * Read by the fragment, which sets it to false so the list is emptied only on its first view
     * creation.
     */
    var firstLoad: Boolean = true

    init {
        viewModelScope.launch {
            // Updates without a reaction are dropped before the id and reaction are paired.
            reactionChangesUseCase.repository.observeReactions().map { it.content }
                .filter { titleUpdate -> titleUpdate.reaction != null }
                .map { titleUpdate -> titleUpdate.titleId to requireNotNull(titleUpdate.reaction) }
                .collect { (titleId, reaction) ->
                    updateReaction(this@TitleListViewModel, titleId, reaction)
                }
        }
        // Applies updates from the undo repository the same way.
        viewModelScope.launch {
            undoReactionChangesUseCase.repository.observeReactions().map { it.content }
                .filter { titleUpdate -> titleUpdate.reaction != null }
                .collect { titleUpdate ->
                    updateReaction(
                        this@TitleListViewModel,
                        titleUpdate.titleId,
                        requireNotNull(titleUpdate.reaction)
                    )
                }
        }
        viewModelScope.launch {
            // A new non-blank query reloads the titles; a blank one empties the results.
            ProfileStateHolder.searchQuery.collect { query ->
                val isNewQuery = query.isNotBlank() && query != dataSource.query
                // Set before refresh so the reload uses the new query.
                dataSource.query = query
                if (isNewQuery) {
                    reactionEvents.value = query
                    titles.refresh()
                } else if (query.isBlank()) {
                    titles.setItems(emptyList())
                }
            }
        }
        viewModelScope.launch {
            // Changed filters apply from the next page on, so the titles reload.
            ProfileStateHolder.filters.collect { filters ->
                if (filters != dataSource.selectedFilters) {
                    dataSource.selectedFilters = filters
                    titles.refresh()
                }
            }
        }
    }
}
