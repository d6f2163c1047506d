package co.jaltavo.app.core.data.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.SyncState

/**
 * Observes lifecycle events using [LifecycleEventObserver].
 *
 * This observer runs the state stack use case when the app resumes
 * and when it pauses.
 *
 * @property stateStackUseCase Use case for managing state stacks.
 * @property scope The [CoroutineScope] for launching asynchronous operations.
 * @property swipeWithFriendsGameState State of the swipe with friends game.
 */
class AppLifecycleObserver(
    private val stateStackUseCase: RepositoryCaller,
    /**
     * App-wide scope for the work launched on resume and pause
     */
    private val scope: CoroutineScope,
    private val swipeWithFriendsGameState: SyncState
) : LifecycleEventObserver {

    /**
     * Called when the lifecycle state changes.
     *
     * @param source The [LifecycleOwner] whose state changed.
     * @param event The [Lifecycle.Event] that triggered the change.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume and pause trigger work; every other event is ignored.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Launched so the lifecycle callback returns at once; the run is not awaited.
                scope.launch {
                    // pending is read when the coroutine runs, not when the event arrives; initial
                    // data loads only when no swipe-with-friends game is pending.
                    stateStackUseCase.runWithDefaults(
                        enabled = true,
                        desc = !swipeWithFriendsGameState.pending
                    )
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                scope.launch {
                    // On pause the stack is not refreshed; the remaining arguments take
                    // runWithDefaults' defaults.
                    stateStackUseCase.runWithDefaults(enabled = false)
                }
            }

            else -> {}
        }
    }
}
