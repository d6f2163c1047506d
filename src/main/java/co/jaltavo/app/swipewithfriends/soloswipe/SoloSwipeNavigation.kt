package co.jaltavo.app.swipewithfriends.soloswipe

<<<<<<< HEAD
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.swipewithfriends.R
=======
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.swipewithfriends.SwipeWithFriendsNavDirections
>>>>>>> g4

class SoloSwipeNavigation private constructor() {
  /**
   * The constructor is private, so members are reached only through this companion object.
   */
  companion object {
    /**
<<<<<<< HEAD
     * Opens the swipe game for a solo gameType; the game itself is left out (null).
     */
    fun toWithFriends(gameType: GameType, isSignUpFlow: Boolean): NavDirections = object : NavDirections {
      override val actionId: Int = R.id.open_swipe_with_friends
      override val arguments = bundleOf("gameType" to gameType, "isSignUpFlow" to isSignUpFlow)
    }
=======
     * The solo game opens through the swipe-with-friends graph's action, with no game.
     */
    fun toWithFriends(gameType: GameType.Solo, isSignUpFlow: Boolean): NavDirections =
        SwipeWithFriendsNavDirections.openSwipeWithFriends(gameType, isSignUpFlow)
>>>>>>> g4
  }
}
