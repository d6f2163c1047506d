/*
 * Describes the navigation action that opens swipe-with-friends, storing a required gameType and
 * an optional game in a Bundle. Callers obtain instances through newAction, and the navigation
 * library reads actionId and arguments.
 */
package co.jaltavo.app.feature.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import java.io.Serializable

class OpenSwipeWithFriendsDirections private constructor() {
  data class OpenSwipeWithFriends(
    val gameType: GameType,
    val game: Game? = null
  ) : NavDirections {
    override val actionId: Int = R.id.openSwipeWithFriends

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared GameType class, so an enum GameType is stored through
        // putSerializable. A type that is neither Parcelable nor Serializable makes every read of
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
          result.putParcelable("gameType", this.gameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameType::class.java)) {
          result.putSerializable("gameType", this.gameType as Serializable)
        } else {
          throw UnsupportedOperationException(GameType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null game is still written under "game" as a null value. If Game were neither
        // Parcelable nor Serializable, the key would simply be left out instead of throwing as
        // gameType does.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenSwipeWithFriends) return false
      if (gameType != other.gameType) return false
      if (game != other.game) return false
      return true
    }

    override fun hashCode(): Int {
      // For example, a gameType hash of 5 and a null game give 31*5+0 = 155.
      var result = gameType.hashCode()
      result = 31 * result + (game?.hashCode() ?: 0)
      return result
    }
  }

  companion object {
    fun newAction(gameType: GameType, game: Game? = null): NavDirections =
        OpenSwipeWithFriends(gameType, game)
  }
}
