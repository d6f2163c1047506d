package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import app.repository.usecase.SyncState
import kotlinx.coroutines.launch
import usecase.SendTitlesActionsUseCase

class SoloSwipeResultsViewModel(
    private val titlesActionsUseCase: SendTitlesActionsUseCase,
    val gameState: SyncState,
) : BaseViewModel() {

    /**
     * Passed to the use case on every send and kept across calls for this ViewModel's lifetime.
     */
    private val pendingTitles = ArrayList<Title>()

    fun sendTitlesActions(titles: List<Title>) {
        // An empty list starts no coroutine.
        if (titles.isNotEmpty()) {
            viewModelScope.launch {
                titlesActionsUseCase.sendTitlesActions(titles, gameState, pendingTitles)
            }
        }
    }

    /** The source the results screen stamps on the titles it shows. */
    val titleSource = "solo_swipe"

    /** Ids of the titles reviewed from the results; their rows show as reviewed. */
    val reviewedTitleIds = ArrayList<String>()

    /** Finish: the liked titles are sent with their reactions (LIKE unless reviewed otherwise), and the finished deck is cleared. */
    fun logGameResultsFinished(titles: List<Title>) = TitlesUpdateCallback(this, withReactions(titles), {}, 1).invoke()

    /** Continue to the add-to-queue screen: the liked titles are sent with their reactions. */
    fun logGameContinued(titles: List<Title>) = TitlesUpdateCallback(this, withReactions(titles), {}, 0).invoke()

    /** Play again: the game's counts are reported, as at the end of a game. */
    fun logGamePlayedAgain(titleList: List<Title>, titles: List<Title>, dismissedTitles: List<Title>, noCount: MutableLiveData<Int>, yesCount: MutableLiveData<Int>) {
        val builder = ReportingEventBuilder(AnalyticsNamespace.SOLO_SWIPE, AnalyticsEvent.SOLO_SWIPE_END_GAME)
        builder.setResult(EventResult.SUCCESS)
        builder.yesCount = yesCount.value ?: titles.size
        builder.noCount = noCount.value ?: dismissedTitles.size
        builder.titleDeckCount = titleList.size
        AnalyticsTracker.logEvent(builder.build())
    }

    private fun withReactions(titles: List<Title>) = titles.onEach { it.reaction = it.reaction ?: DEFAULT_REACTION }

    companion object {
        val DEFAULT_REACTION = Reaction.LIKE
    }
}
