package co.jaltavo.app.swipewithfriends.soloswipe

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.swipewithfriends.R

class SoloSwipeNavigation private constructor() {
  /**
   * The constructor is private, so members are reached only through this companion object.
   */
  companion object {
    /**
     * Opens the swipe game for a solo gameType; the game itself is left out (null).
     */
    fun toWithFriends(gameType: GameType, isSignUpFlow: Boolean): NavDirections = object : NavDirections {
      override val actionId: Int = R.id.open_swipe_with_friends
      override val arguments = bundleOf("gameType" to gameType, "isSignUpFlow" to isSignUpFlow)
    }
  }
}
