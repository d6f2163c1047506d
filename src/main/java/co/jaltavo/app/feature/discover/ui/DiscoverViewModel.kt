/*
 * Holds the Discover screen's paged title list and keeps it matched to reaction and country
 * changes. topTitles wraps the paged loader in ContentLiveData bound to viewModelScope. Three
 * coroutines launched at construction watch repository flows: a successful reaction rewrites the
 * matching titles, a successful undo that leaves no reaction clears them, and a successful country
 * change reloads the list. Rows are matched and rewritten with StringMatchFunction and
 * ReactionUpdateFunction using field 0, so both treat each row as a CategoryListItem.
 */
package co.jaltavo.app.feature.discover.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.CategoryListItem
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.content.ContentLiveData
import country.CountryChangesUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import co.jaltavo.app.core.common.events.ActionState
import ui.fragment.ReactionActions
import usecase.PagedTitlesLoader2
import usecase.ReactionUpdater
import usecases.ReactionChangesUseCase
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase

class DiscoverViewModel(
    topTitlesUseCase: PagedTitlesLoader2,
    val createReactionUseCase: ReactionUpdater,
    val undoReactionUseCase: UndoReactionUseCase,
    private val reactionChangesUseCase: ReactionChangesUseCase,
    private val undoReactionChangesUseCase: TitleRepositoryHolder,
    private val countryChangesUseCase: CountryChangesUseCase
) : ViewModel() {

    /**
     * The list lives as long as viewModelScope, so loading is cancelled when the view model is
     * cleared.
     */
    val topTitles = ContentLiveData(viewModelScope, topTitlesUseCase)

    /**
     * The delegate is built on first access, for example from a mini-button click, using the undo
     * and create use cases.
     */
    val reactionDelegate by lazy {
        ReactionActions(undoReactionUseCase, createReactionUseCase)
    }

    /**
     * The four watch-guide placements are kept in a fixed order.
     */
    val watchGuidePlacements = arrayListOf(
        Placement.WATCH_GUIDE_LIST, Placement.WATCH_GUIDE_LIST_TWO, Placement.WATCH_GUIDE_LIST_THREE,
        Placement.WATCH_GUIDE_LIST_FOUR
    )
    /**
     * The watch-guide placement shown after each list index, kept so a rebuilt list shows the same ad.
     */
    val placementsByIndex = HashMap<Int, Placement>()

    private val pendingReactions = LinkedHashMap<String, Reaction?>()

    init {
        // Keeps the listed titles in sync with reactions made elsewhere.
        viewModelScope.launch {
            // Every row containing the title id is replaced; if title t1 sits in two rows, both
            // copies get data.reaction.
            reactionChangesUseCase.repository.observeReactions()
                .filter { it.actionState == ActionState.SUCCESS }
                .map { it.content }
                .collect { data ->
                    topTitles.replaceAllMatching(
                        { StringMatchFunction(data.titleId, 0)(it) as Boolean },
                        { ReactionUpdateFunction(data.titleId, data.reaction, 0)(it) as CategoryListItem }
                    )
                }
        }

        viewModelScope.launch {
            // Only undos whose result has no reaction pass, and those rows get null written as the
            // title's reaction.
            undoReactionChangesUseCase.repository.observeReactions()
                .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                .collect {
                    // The id is read once because inside the lambdas below, it refers to the row
                    // rather than the event.
                    val titleId = it.content.titleId
                    topTitles.replaceAllMatching(
                        { StringMatchFunction(titleId, 0)(it) as Boolean },
                        { ReactionUpdateFunction(titleId, null, 0)(it) as CategoryListItem }
                    )
                }
        }

        viewModelScope.launch {
            // A successful country change empties pendingReactions before refresh reloads the
            // list.
            countryChangesUseCase.repository.resultFlow
                .filter { it.actionState == ActionState.SUCCESS }
                .collect {
                    pendingReactions.clear()
                    topTitles.refresh()
                }
        }
    }
}
