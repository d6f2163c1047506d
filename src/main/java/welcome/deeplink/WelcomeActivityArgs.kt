/*
 * Carries the optional welcome-screen deeplink action as navigation arguments, read from a Bundle
 * under the key extraDeeplinkAction. fromBundle sets the bundle's class loader before reading so
 * the stored action can be rebuilt with this app's classes.
 */
package welcome.deeplink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import java.io.Serializable

public data class WelcomeActivityArgs(
    public val extraDeeplinkAction: DeeplinkAction? = null,
) : NavArgs {
  /** The deeplink action under the name the sign-on screens read. */
  public val deeplinkAction: DeeplinkAction? get() = extraDeeplinkAction

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WelcomeActivityArgs {
      bundle.classLoader = WelcomeActivityArgs::class.java.classLoader
      val __deeplinkAction : DeeplinkAction?
      if (bundle.containsKey("extraDeeplinkAction")) {
        // The type check runs only when the key exists. A DeeplinkAction that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeeplinkAction::class.java) ||
            Serializable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
          // A key stored with a null value also gives a null action.
          __deeplinkAction = bundle.get("extraDeeplinkAction") as DeeplinkAction?
        } else {
          throw UnsupportedOperationException(DeeplinkAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the default null action.
        __deeplinkAction = null
      }
      return WelcomeActivityArgs(__deeplinkAction)
    }
  }
}
