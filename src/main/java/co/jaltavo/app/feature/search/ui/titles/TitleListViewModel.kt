package co.jaltavo.app.feature.search.ui.titles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.content.ContentLiveData
import usecase.PagedTitlesLoader
import domain.ReactionChangesUseCase
import usecase.ReactionUpdater
import usecase.TitleRepositoryHolder
import domain.UndoReactionUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.ProfileStateHolder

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
         * Replaces the first title with a matching id by a copy carrying the new reaction; nothing
         * happens if the list is null or has no match.
         */
        fun updateReaction(
            viewModel: TitleListViewModel,
            titleId: String,
            reaction: Reaction
        ) {
            val liveData = viewModel.titles
            val index = liveData.value.items?.indexOfFirst { title ->
                title.id == titleId
            } ?: -1

            if (index > -1) {
                liveData.getItemAt(index)?.let { title ->
                    liveData.setItemAt(index, title.copy(userReaction = reaction))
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
     * Read and cleared by the fragment; it outlives view recreation, so the initial clear runs
     * once per view model.
     */
    var firstLoad: Boolean = true

    init {
        viewModelScope.launch {
            // Null reactions are filtered out first, so requireNotNull here never throws.
            reactionChangesUseCase()
                .filter { titleUpdate -> titleUpdate.reaction != null }
                .map { titleUpdate -> titleUpdate.title.id to requireNotNull(titleUpdate.reaction) }
                .collect { (titleId, reaction) ->
                    updateReaction(this@TitleListViewModel, titleId, reaction)
                }
        }
        viewModelScope.launch {
            undoReactionChangesUseCase()
                .filter { titleUpdate -> titleUpdate.reaction != null }
                .collect { titleUpdate ->
                    updateReaction(
                        this@TitleListViewModel,
                        titleUpdate.title.id,
                        requireNotNull(titleUpdate.reaction)
                    )
                }
        }
        viewModelScope.launch {
            // Any profile state emission empties the results, so titles from a previous profile
            // state are not shown.
            ProfileStateHolder.profileState.collect {
                titles.setItems(emptyList())
            }
        }
        viewModelScope.launch {
            // Reactions from this flow are applied without a null filter.
            ProfileStateHolder.profileStateUpdates.collect { titleUpdate ->
                updateReaction(this@TitleListViewModel, titleUpdate.title.id, titleUpdate.reaction)
            }
        }
    }
}
