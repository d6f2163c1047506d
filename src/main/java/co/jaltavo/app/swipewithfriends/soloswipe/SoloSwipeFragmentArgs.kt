/*
 * Holds the solo swipe screen's navigation arguments and rebuilds them from a Bundle, using false
 * for isSignUpFlow when the key is absent.
 */
package co.jaltavo.app.swipewithfriends.soloswipe

import android.os.Bundle
import androidx.navigation.NavArgs

data class SoloSwipeFragmentArgs(
    val isSignUpFlow: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SoloSwipeFragmentArgs {
      bundle.setClassLoader(SoloSwipeFragmentArgs::class.java.classLoader)
      return SoloSwipeFragmentArgs(
          isSignUpFlow = if (bundle.containsKey("isSignUpFlow"))
                bundle.getBoolean("isSignUpFlow")
          else
            false
      )
    }
  }
}
