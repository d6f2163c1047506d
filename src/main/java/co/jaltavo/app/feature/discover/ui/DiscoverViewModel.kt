package co.jaltavo.app.feature.discover.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.content.ContentLiveData
import country.CountryChangesUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reactions.TitleReactionViewDelegate
import usecases.CreateReactionUseCase
import usecases.GetPagedTopTitlesUseCase
import usecases.ReactionChangesUseCase
import usecases.UndoReactionChangesUseCase
import usecases.UndoReactionUseCase

class DiscoverViewModel(
    topTitlesUseCase: GetPagedTopTitlesUseCase,
    private val createReactionUseCase: CreateReactionUseCase,
    private val undoReactionUseCase: UndoReactionUseCase,
    private val reactionChangesUseCase: ReactionChangesUseCase,
    private val undoReactionChangesUseCase: UndoReactionChangesUseCase,
    private val countryChangesUseCase: CountryChangesUseCase
) : ViewModel() {

    /**
     * The list loads in viewModelScope, so loading stops once this view model is cleared.
     */
    val topTitles = ContentLiveData(viewModelScope, topTitlesUseCase)

    /**
     * Built on first access, so a screen that never reacts never creates the delegate.
     */
    val reactionDelegate by lazy {
        TitleReactionViewDelegate(viewModelScope, createReactionUseCase, undoReactionUseCase)
    }

    private val watchGuidePlacements = arrayListOf(
        Placement.WATCH_GUIDE_LIST, Placement.WATCH_GUIDE_LIST_TWO, Placement.WATCH_GUIDE_LIST_THREE,
        Placement.WATCH_GUIDE_LIST_FOUR
    )
    /**
     * LinkedHashMap keeps insertion order, and a key may map to a null reaction.
     */
    private val pendingReactions = LinkedHashMap<String, Reaction?>()

    init {
        // Keeps the listed titles in sync with reactions made elsewhere.
        viewModelScope.launch {
            // Failed results are filtered out, so an error skips that update and keeps the
            // collection running.
            reactionChangesUseCase.repository.reactionChanges()
                .filter { it.isSuccessData() }
                .map { it.getResultData() }
                .collect { data ->
                    topTitles.updateItems(
                        StringMatchFunction(data.titleId, 0),
                        ReactionUpdateFunction(data.titleId, data.getReaction(), 0)
                    )
                }
        }

        viewModelScope.launch {
            // An undo resets the matching title to a null reaction.
            undoReactionChangesUseCase.repository.undoReactionChanges()
                .filter { it.isSuccessData() }
                .collect {
                    val titleId = it.getResultData().titleId
                    topTitles.updateItems(
                        StringMatchFunction(titleId, 0),
                        ReactionUpdateFunction(titleId, null, 0)
                    )
                }
        }

        viewModelScope.launch {
            countryChangesUseCase.repository.countryChanges()
                .filter { it.isSuccessData() }
                .collect {
                    // A country change drops pending reactions before the titles reload from
                    // scratch.
                    pendingReactions.clear()
                    topTitles.load()
                }
        }
    }
}
