/*
 * Holds the badge list's navigation argument and rebuilds it from a Bundle, throwing when the key
 * is missing, the type cannot be carried in a bundle or the value is null.
 */
package co.jaltavo.app.feature.badge.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.badges.BadgeListParams
import java.io.Serializable

data class BadgeListFragmentArgs(val params: BadgeListParams) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BadgeListFragmentArgs {
            // Setting the class loader lets the bundle unparcel BadgeListParams, which is loaded
            // by the app's own class loader.
            bundle.classLoader = BadgeListFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            // Both checks look at the class, not the value, so the outcome is the same on every
            // call.
            if (!Parcelable::class.java.isAssignableFrom(BadgeListParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(BadgeListParams::class.java)
            ) {
                throw UnsupportedOperationException(BadgeListParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present but holds null is refused here, because params is non-null.
            return BadgeListFragmentArgs(bundle.get("params") as BadgeListParams?
                ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value."))
        }
    }
}
