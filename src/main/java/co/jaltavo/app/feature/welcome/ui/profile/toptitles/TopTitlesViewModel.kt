package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import usecase.PagedTitlesLoader2
import usecase.ReactionUpdater
import usecase.RepositoryHolder5
import usecase.TitleRepositoryHolder
import usecase.TitleRepositoryHolder2
import ui.fragment.ReactionActions

class TopTitlesViewModel(
    topTitlesUseCase: PagedTitlesLoader2,
    private val createReactionUseCase: ReactionUpdater,
    private val undoReactionUseCase: TitleRepositoryHolder2,
    private val reactionChangesUseCase: RepositoryHolder5,
    private val undoReactionChangesUseCase: TitleRepositoryHolder
) : BaseViewModel() {

    val content = ContentLiveData(
        viewModelScope,
        topTitlesUseCase
    )

    private val lazyItems by lazy { content }

    /**
     * Both reaction streams are collected for the life of viewModelScope; a new reaction shows on
     * the listed title.
     */
    init {
        viewModelScope.launch {
            // Only valid states pass, then each is reduced to its value and applied to the listed
            // titles.
            reactionChangesUseCase.repository.observeReactions()
                .collect(FilteredFlowCollector(MappedFlowCollector(TopTitlesItemCollector<Any?>(this@TopTitlesViewModel))))
        }
        viewModelScope.launch {
            undoReactionChangesUseCase.repository.observeReactions()
                .filter { it.actionState == ActionState.SUCCESS }
                .collect { }
        }
    }

    companion object

    /**
     * Built on first access, from the undo and create use cases.
     */
    val reactionDelegate by lazy { ReactionActions(undoReactionUseCase, createReactionUseCase) }
}
