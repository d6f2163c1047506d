package co.jaltavo.app.swipewithfriends.soloswipe

import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.swipewithfriends.SwipeWithFriendsNavDirections

class SoloSwipeNavigation private constructor() {
  /**
   * The constructor is private, so members are reached only through this companion object.
   */
  companion object {
    /**
     * The solo game opens through the swipe-with-friends graph's action, with no game.
     */
    fun toWithFriends(gameType: GameType.Solo, isSignUpFlow: Boolean): NavDirections =
        SwipeWithFriendsNavDirections.openSwipeWithFriends(gameType, isSignUpFlow)
  }
}
