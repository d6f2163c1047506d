/*
 * Carries the optional game name for the detail screen. It is read from a navigation Bundle, where
 * a missing key gives null.
 */
package co.jaltavo.app.feature.friends.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameDetailFragmentArgs(
  val detailType: String? = null,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameDetailFragmentArgs {
      // This makes reads from the Bundle resolve classes with this class's loader.
      bundle.classLoader = GameDetailFragmentArgs::class.java.classLoader
      return GameDetailFragmentArgs(
        detailType = if (bundle.containsKey("detailType")) bundle.getString("detailType") else null,
      )
    }
  }
}
