/*
 * Holds the bottom sheet's navigation argument and rebuilds it from a Bundle: isSignUpFlow comes
 * from the bundle when its key is present and is otherwise true, the same as the constructor
 * default.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class StreamingProvidersBottomSheetFragmentArgs(
  public val isSignUpFlow: Boolean = true,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StreamingProvidersBottomSheetFragmentArgs {
      bundle.classLoader = StreamingProvidersBottomSheetFragmentArgs::class.java.classLoader
      val __isSignUpFlow : Boolean
      if (bundle.containsKey("isSignUpFlow")) {
        __isSignUpFlow = bundle.getBoolean("isSignUpFlow")
      } else {
        __isSignUpFlow = true
      }
      return StreamingProvidersBottomSheetFragmentArgs(__isSignUpFlow)
    }
  }
}
