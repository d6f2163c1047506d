/*
 * Rebuilds the Apple sign-in screen's navigation arguments from a Bundle. A missing screenTitle
 * key yields null, the same value as the constructor default.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class SignInAppleFragmentArgs(
  val screenTitle: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignInAppleFragmentArgs {
      bundle.classLoader = SignInAppleFragmentArgs::class.java.classLoader
      val __screenTitle : String?
      if (bundle.containsKey("screenTitle")) {
        __screenTitle = bundle.getString("screenTitle")
      } else {
        __screenTitle = null
      }
      return SignInAppleFragmentArgs(__screenTitle)
    }
  }
}
