/*
 * Holds the state shared by the friends screen and its pages: the chosen chip, three shared flows
 * and a one-shot game event. From creation until the view model is cleared, it collects the push
 * state through GameUpdatesCollector.
 */
package co.jaltavo.app.feature.friends

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.friends.FriendsRepositoryHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.push.PushDataSource
import result.Result2
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.RepositoryHolder
import app.repository.usecase.SyncState
import kotlin.time.Duration.Companion.minutes

class FriendsViewModel(
    val getGamesUseCase: FriendsRepositoryHolder,
    val swipeWithFriendsGameState: SyncState,
    val stateStackUseCase: RepositoryCaller,
    val swipeWithFriendsRepository: PushDataSource,
    val joinGameUseCase: RepositoryHolder
) : BaseViewModel() {

    var selectedListType: Int? = null

    /**
     * These flows keep no replay, so a value emitted before a page starts collecting is lost.
     */
    val updatesFlow = MutableSharedFlow<Unit>()
    val searchFlow = MutableSharedFlow<String?>()
    val categoryFlow = MutableSharedFlow<Pair<FriendsListType, Int>>()

    val gameData = SingleLiveEvent<Game>()

    init {
        viewModelScope.launch {
            swipeWithFriendsRepository.observeState().collect(GameUpdatesCollector(this@FriendsViewModel))
        }
    }

    // resets the swipe state at most once a minute
    fun clearGame() {
        // Worked example: with timestamp 100000, a call at 130000 differs by 30000 and is skipped.
        // A call at 170000 differs by 70000, which exceeds 60000, so the reset runs and stores
        // 170000.
        if (System.currentTimeMillis() - swipeWithFriendsGameState.timestamp > 1.minutes.inWholeMilliseconds) {
            swipeWithFriendsGameState.pending = false
            swipeWithFriendsGameState.timestamp = System.currentTimeMillis()
            viewModelScope.launch {
                stateStackUseCase.runWithDefaults(true, true)
            }
        }
    }

    /**
     * Only a lambda is returned here. joinGame runs when the caller invokes that lambda, not when
     * loadGameData is called.
     */
    fun loadGameData(gameId: Int): suspend () -> Result2<Game> = {
        joinGameUseCase.repository.joinGame(gameId)
    }
}
