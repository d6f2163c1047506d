/*
 * Holds the main activity's optional deeplink action and rebuilds it from a Bundle, yielding null
 * when the key is absent.
 */
package co.jaltavo.app.feature.main.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import java.io.Serializable

data class MainActivityArgs(
    val extraDeeplinkAction: DeeplinkAction? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // The class loader is set first so that a Parcelable or Serializable DeeplinkAction
            // stored in the bundle can be read back with this module's classes.
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            val __deeplinkAction : DeeplinkAction?
            if (bundle.containsKey("extraDeeplinkAction")) {
                // This guard decides the outcome when the key is present: if DeeplinkAction is
                // neither Parcelable nor Serializable, it throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeeplinkAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
                    // A key that is present but holds null also gives null.
                    __deeplinkAction = bundle.get("extraDeeplinkAction") as DeeplinkAction?
                } else {
                    throw UnsupportedOperationException(DeeplinkAction::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __deeplinkAction = null
            }
            return MainActivityArgs(__deeplinkAction)
        }
    }
}
