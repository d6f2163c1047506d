/*
 * Idle is drawn as the loading view. InitiateGame carries the titles and shares the view model's
 * match LiveData and finish event with the content.
 */
package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.SingleLiveEvent

sealed class SwipeWithFriendsState {
    object Idle : SwipeWithFriendsState()
    data class InitiateGame(
        val titles: List<Title>,
        val titleMatchLiveData: MutableLiveData<Title?>,
        val finishGameEvent: SingleLiveEvent<Unit>
    ) : SwipeWithFriendsState()
}
