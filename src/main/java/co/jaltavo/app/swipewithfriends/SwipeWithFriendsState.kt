package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.I_2
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent

/**
 * Idle renders the loading screen. InitiateGame carries the title stack that the content renders.
 */
internal sealed class SwipeWithFriendsState {
    object Idle : SwipeWithFriendsState()
    data class InitiateGame(
        val titles: List<Title>,
        val titleMatchLiveData: I_2<Title>,
        val finishGameEvent: SingleLiveEvent<Unit>
    ) : SwipeWithFriendsState()
}
