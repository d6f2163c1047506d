/*
 * Rebuilds the screen's navigation arguments from a Bundle. fromBundle first sets the bundle's
 * class loader and then reads each key in turn. gameType must be present and non-null, game and
 * screenType fall back to null, and isSignUpFlow falls back to false. A required key that is
 * missing or null throws before any object is built.
 */
package co.jaltavo.app.swipewithfriends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import java.io.Serializable

/**
 * Navigation arguments: gameType is required, while game, isSignUpFlow and screenType default to
 * null, false and null.
 */
public data class SwipeWithFriendsFragmentArgs(
    public val gameType: GameType,
    public val game: Game? = null,
    public val isSignUpFlow: Boolean = false,
    public val screenType: SwipeWithFriendsScreenType? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SwipeWithFriendsFragmentArgs {
            // Without the app's class loader, unparcelling GameType or Game values stored in the
            // bundle may fail to find their classes.
            bundle.classLoader = SwipeWithFriendsFragmentArgs::class.java.classLoader
            val result = SwipeWithFriendsFragmentArgs(
                gameType = if (bundle.containsKey("gameType")) {
                    // The test looks at the declared class, not at the stored value, so it gives
                    // the same answer for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(GameType::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameType::class.java)
                    ) {
                        // A key that is present but holds null is rejected here with
                        // IllegalArgumentException. This is distinct from the missing-key case
                        // below.
                        bundle.get("gameType") as GameType?
                            ?: throw IllegalArgumentException("Argument \"gameType\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(GameType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    // A missing gameType throws, because this argument has no default.
                    throw IllegalArgumentException("Required argument \"gameType\" is missing and does not have an android:defaultValue")
                },
                game = if (bundle.containsKey("game")) {
                    if (Parcelable::class.java.isAssignableFrom(Game::class.java) ||
                        Serializable::class.java.isAssignableFrom(Game::class.java)
                    ) {
                        // Unlike gameType, a present key holding null is accepted and gives null,
                        // the same as a missing key.
                        bundle.get("game") as Game?
                    } else {
                        throw UnsupportedOperationException(Game::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                },
                isSignUpFlow = if (bundle.containsKey("isSignUpFlow")) {
                    // A present key is read with getBoolean, so a value of another type would fall
                    // back to false.
                    bundle.getBoolean("isSignUpFlow")
                } else {
                    false
                },
                // Optional like game: no key or a null value leaves it null.
                screenType = bundle.get("screenType") as SwipeWithFriendsScreenType?
            )
            return result
        }
    }
}
