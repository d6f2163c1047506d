/*
 * Describes the navigation action into the swipe-with-friends screen, bundling a game type, an
 * optional game and a sign-up flag under keys named after the properties. The companion factory
 * accepts only a solo game type and never passes a game, so game stays null on that path.
 */
package co.jaltavo.app.feature.swipewithfriends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import java.io.Serializable

class SwipeWithFriendsNavDirections private constructor() {
    data class OpenSwipeWithFriends(
        val gameType: GameType,
        val game: Game? = null,
        val isSignUpFlow: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openSwipeWithFriends

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // gameType is required here: if GameType implements neither Parcelable nor
                // Serializable, reading arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
                    result.putParcelable("gameType", this.gameType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(GameType::class.java)) {
                        throw UnsupportedOperationException(GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("gameType", this.gameType as Serializable)
                }

                // Unlike gameType, a Game type that is neither Parcelable nor Serializable throws
                // nothing, and the "game" key is simply left out. The as? casts turn a null game
                // into a null value stored under the key.
                if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putParcelable("game", this.game as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                    result.putSerializable("game", this.game as? Serializable)
                }

                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }
    }

    companion object {
        fun openSwipeWithFriends(
            solo: GameType.Solo,
            isSignUpFlow: Boolean
        ): NavDirections = OpenSwipeWithFriends(gameType = solo, isSignUpFlow = isSignUpFlow)
    }
}
