/*
 * Builds the navigation actions for leaving the friends screen, each pairing a fixed action id
 * with an argument Bundle that is rebuilt on every read of arguments. For each argument the getter
 * checks at runtime whether the declared class implements Parcelable or Serializable and stores
 * the value under a fixed key. A required argument of neither kind throws
 * UnsupportedOperationException. The optional game argument is instead left out of the Bundle.
 */
package co.jaltavo.app.feature.friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import java.io.Serializable

class FriendsDirections private constructor() {
  data class OpenSpinner(val params: SpinnerParams) : NavDirections {
    override val actionId: Int = R.id.openSpinner

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
          result.putParcelable("params", params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
          result.putSerializable("params", params as Serializable)
        } else {
          throw UnsupportedOperationException(
            SpinnerParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        return result
    }
  }

  /**
   * game defaults to null, so callers can open the flow with only a game type.
   */
  data class OpenSwipeWithFriends(
    val gameType: GameType,
    val game: Game? = null
  ) : NavDirections {
    override val actionId: Int = R.id.openSwipeWithFriends

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GameType::class.java)) {
          result.putParcelable("gameType", gameType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameType::class.java)) {
          result.putSerializable("gameType", gameType as Serializable)
        } else {
          throw UnsupportedOperationException(
            GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        when {
          // With no else branch, a Game of neither kind leaves the "game" key absent instead of
          // failing, and a null game is stored as a null value under the key.
          Parcelable::class.java.isAssignableFrom(Game::class.java) ->
                  result.putParcelable("game", game as Parcelable?)
          Serializable::class.java.isAssignableFrom(Game::class.java) ->
                  result.putSerializable("game", game as Serializable?)
        }
        return result
    }
  }

  companion object
}
