/*
 * Runs one swipe game. On creation it marks the saved game state pending and shows Idle, then
 * either restores a solo game from that state or loads the title stack. It then starts two
 * collectors on push data. Swipes and dismissals are appended to swipedTitles and raise their
 * counters. Solo swipes also fill selectedTitles, while other games report each swipe with gameId.
 * gameTitles is set by the restore path or by GameTitlesCallback when the load succeeds, and the
 * fragment observes state, matchedTitle and the events.
 */
package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.activity.GameEvent
import kotlinx.coroutines.launch
import app.push.PushDataSource
import soloswipe.SoloSwipeStackUseCase
import app.repository.usecase.RepositoryWrapper
import app.repository.usecase.RepositoryReference
import app.repository.usecase.SyncState
import app.repository.usecase.RepositoryHandle

class SwipeWithFriendsViewModel(
    val gameId: Int = -1,
    val gameType: GameType,
    val titleStackUseCase: RepositoryHandle,
    val soloSwipeStackUseCase: SoloSwipeStackUseCase,
    val swipeUseCase: RepositoryReference,
    val finishUseCase: RepositoryWrapper,
    val swipeWithFriendsRepository: PushDataSource,
    swipeWithFriendsGameState: SyncState
) : BaseViewModel() {
    val state: MutableLiveData<SwipeWithFriendsState> = MutableLiveData()
    val matchedTitle: MutableLiveData<Title?> = MutableLiveData()
    val finishGameEvent = SingleLiveEvent<Unit>()
    val gameFinishedEvent = SingleLiveEvent<String?>()
    val selectedTitles: MutableLiveData<List<Title>> = MutableLiveData<List<Title>>(emptyList())
    /**
     * Holds both swiped and dismissed titles in order, with duplicates kept.
     */
    val swipedTitles = ArrayList<Title>()
    val swipeCount = MutableLiveData(0)
    val skipCount = MutableLiveData(0)
    /**
     * Reading this before a restore or a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameTitles: List<Title>

    init {
        swipeWithFriendsGameState.pending = true
        state.setLiveDataValue(SwipeWithFriendsState.Idle)

        // A solo game resumes from the saved game state when it still holds titles.
        if (gameType is GameType.Solo && swipeWithFriendsGameState.listeners.isNotEmpty()) {
            // On restore, the game titles come from listeners, the selected titles from items and
            // the titles already swiped from errors.
            gameTitles = swipeWithFriendsGameState.listeners
            selectedTitles.setLiveDataValue(swipeWithFriendsGameState.items)
            swipedTitles.addAll(swipeWithFriendsGameState.errors)
            state.setLiveDataValue(
                SwipeWithFriendsState.InitiateGame(
                    titles = gameTitles,
                    titleMatchLiveData = matchedTitle,
                    finishGameEvent = finishGameEvent
                )
            )
        } else {
            fetchGameTitles()
        }
        observeOnMatchTitleNotification()
        observeOnGameFinishedNotification()
    }

    fun onTitleSwipe(title: Title) {
        viewModelScope.launch {
            swipedTitles.add(title)
            // The counter treats null as 0, so after two swipes it reads 2. skipCount follows the
            // same rule.
            swipeCount.value = (swipeCount.value ?: 0) + 1
            // Solo picks go to selectedTitles once each; other games send the swipe.
            if (gameType !is GameType.Solo) swipeUseCase.repository.swipe(gameId, title.id)
            else if (selectedTitles.value?.contains(title) != true) selectedTitles.value = selectedTitles.value.orEmpty() + title
        }
    }

    fun onTitleDismissed(title: Title) {
        viewModelScope.launch {
            swipedTitles.add(title)
            skipCount.value = (skipCount.value ?: 0) + 1
        }
    }

    fun onGameFinish() {
        viewModelScope.launch {
            // The fragment calls this only for a host ending early (action 2). This is the only
            // call that finishes the game.
            finishUseCase.repository.finish(gameId)
        }
    }

    private fun fetchGameTitles() {
        // A successful load goes to GameTitlesCallback code 0, which stores the titles and posts
        // InitiateGame. A failure goes to code 1, which posts the error to errorEvent.
        launchRequest(
            {
                if (gameType is GameType.Solo) soloSwipeStackUseCase.repository.soloSwipeStack() else titleStackUseCase.repository.titleStack(gameId)
            },
            GameTitlesCallback(this, 0),
            GameTitlesCallback(this, 1),
            false
        )
    }

    private fun observeOnMatchTitleNotification() {
        viewModelScope.launch {
            // Each pushed item goes to TitleMatchCollector. It ignores matches for other games and
            // titles that are not in gameTitles.
            swipeWithFriendsRepository.data().collect(TitleMatchCollector(this@SwipeWithFriendsViewModel))
        }
    }

    private fun observeOnGameFinishedNotification() {
        viewModelScope.launch {
            swipeWithFriendsRepository.observeMessages().collect { event ->
                if (event is GameEvent.GameFinished && event.gameId == gameId) {
                    finishGameEvent.value = Unit
                }
            }
        }
    }

    /** Loads the title stack again, as after a failed load. */
    fun emitPlanReviewedTitleRefresh() = fetchGameTitles()
}
