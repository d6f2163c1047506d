/*
 * Carries the provider screen's navigation argument; fromBundle reads isSignUpFlow when its key
 * exists and otherwise uses true, matching the constructor default, so a missing key means the
 * sign-up flow.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class StreamingProvidersFragmentArgs(
  public val isSignUpFlow: Boolean = true,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StreamingProvidersFragmentArgs {
      bundle.classLoader = StreamingProvidersFragmentArgs::class.java.classLoader
      val __isSignUpFlow : Boolean
      if (bundle.containsKey("isSignUpFlow")) {
        __isSignUpFlow = bundle.getBoolean("isSignUpFlow")
      } else {
        __isSignUpFlow = true
      }
      return StreamingProvidersFragmentArgs(__isSignUpFlow)
    }
  }
}
