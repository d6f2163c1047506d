package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.I_2
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.activity.GameEvent
import kotlinx.coroutines.launch
import app.push.PushDataSource
import soloswipe.SoloSwipeStackUseCase
import swipegame.FinishGameUseCase
import swipegame.SwipeUseCase
import app.repository.usecase.SyncState
import swipegame.TitleStackUseCase

/**
 * gameId defaults to -1. It is sent with every swipe and finish, and it filters push events.
 */
internal class SwipeWithFriendsViewModel(
    val gameId: Int = -1,
    val gameType: GameType,
    private val titleStackUseCase: TitleStackUseCase,
    private val soloSwipeStackUseCase: SoloSwipeStackUseCase,
    private val swipeUseCase: SwipeUseCase,
    private val finishUseCase: FinishGameUseCase,
    private val swipeWithFriendsRepository: PushDataSource,
    swipeWithFriendsGameState: SyncState
) : BaseViewModel() {
    val state: I_2<SwipeWithFriendsState> = I_2()
    val matchedTitle: I_2<Title> = I_2()
    val finishGameEvent = SingleLiveEvent<Unit>()
    val gameFinishedEvent = SingleLiveEvent<String?>()
    val selectedTitles: I_2<List<Title>> = I_2<List<Title>>().apply { l(emptyList()) }
    val swipedTitles = ArrayList<Title>()
    val swipeCount = I_2(0)
    val skipCount = I_2(0)
    /**
     * Assigned from the saved state or when the title request succeeds. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameTitles: List<Title>

    init {
        swipeWithFriendsGameState.pending = true
        BaseViewModel.update(state, SwipeWithFriendsState.Idle)

        // A solo game resumes from the saved game state when it still holds titles.
        if (gameType is GameType.Solo && swipeWithFriendsGameState.listeners.isNotEmpty()) {
            // A resumed solo game takes its stack, selected titles and swiped titles from the
            // saved state, without a request.
            gameTitles = swipeWithFriendsGameState.listeners
            BaseViewModel.update(selectedTitles, swipeWithFriendsGameState.items)
            swipedTitles.addAll(swipeWithFriendsGameState.errors)
            BaseViewModel.update(
                state,
                SwipeWithFriendsState.InitiateGame(
                    titles = gameTitles,
                    titleMatchLiveData = matchedTitle,
                    finishGameEvent = finishGameEvent
                )
            )
        } else {
            fetchGameTitles()
        }
        // Both push observers start in either branch, so resumed and fetched games handle matches
        // and recaps alike.
        observeOnMatchTitleNotification()
        observeOnGameFinishedNotification()
    }

    fun onTitleSwipe(title: Title) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so these updates happen there. A null count
            // counts as 0, so the first swipe yields 1.
            swipedTitles.add(title)
            swipeCount.l((swipeCount.f() ?: 0) + 1)
            // The last argument is true for a swipe; onTitleDismissed passes false.
            swipeUseCase(gameId, title, true)
        }
    }

    fun onTitleDismissed(title: Title) {
        viewModelScope.launch {
            swipedTitles.add(title)
            skipCount.l((skipCount.f() ?: 0) + 1)
            swipeUseCase(gameId, title, false)
        }
    }

    fun onGameFinish() {
        viewModelScope.launch {
            finishUseCase(gameId)
        }
    }

    private fun fetchGameTitles() {
        launchRequest(
            {
                // Solo games load their stack without gameId, while other games load it by gameId.
                if (gameType is GameType.Solo) soloSwipeStackUseCase() else titleStackUseCase(gameId)
            },
            GameTitlesCallback(this, 0),
            GameTitlesCallback(this, 1),
            false
        )
    }

    private fun observeOnMatchTitleNotification() {
        viewModelScope.launch {
            swipeWithFriendsRepository.onTitleMatchedPushGCM.collect(TitleMatchCollector(this@SwipeWithFriendsViewModel))
        }
    }

    private fun observeOnGameFinishedNotification() {
        viewModelScope.launch {
            // Only recap events for this gameId end the game.
            swipeWithFriendsRepository.onSwipeWithFriendsRecapPushGCM.collect { event ->
                if (event is GameEvent.GameRecapEvent && event.gameId == gameId) {
                    finishGameEvent.l(Unit)
                }
            }
        }
    }
}
