/*
 * Rebuilds the user search screen's two navigation arguments from a Bundle. It throws instead of
 * returning partial arguments. The handle is read as a string. The filter is read through the
 * untyped Bundle.get and then cast, so both values must be stored under the exact keys
 * "userHandle" and "userFilter".
 */
package co.jaltavo.app.feature.main.ui.users

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.users.UserFilter
import java.io.Serializable

data class SearchUsersFragmentArgs(
    val userHandle: String,
    val userFilter: UserFilter
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchUsersFragmentArgs {
            // Sets the loader so that a Parcelable or Serializable value stored in the Bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = SearchUsersFragmentArgs::class.java.classLoader
            val userHandle = if (bundle.containsKey("userHandle")) {
                val handle = bundle.getString("userHandle")
                // A key mapped to null is rejected separately from a missing key, and each case
                // gives its own IllegalArgumentException message.
                if (handle == null) {
                    throw IllegalArgumentException("Argument \"userHandle\" is marked as non-null but was passed a null value.")
                } else {
                    handle
                }
            } else {
                throw IllegalArgumentException("Required argument \"userHandle\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("userFilter")) {
                throw IllegalArgumentException("Required argument \"userFilter\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UserFilter::class.java) && !Serializable::class.java.isAssignableFrom(UserFilter::class.java)) {
                throw UnsupportedOperationException(UserFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A value of another type under this key fails this cast with ClassCastException
                // rather than IllegalArgumentException.
                val userFilter = bundle.get("userFilter") as UserFilter?
                if (userFilter == null) {
                    throw IllegalArgumentException("Argument \"userFilter\" is marked as non-null but was passed a null value.")
                } else {
                    return SearchUsersFragmentArgs(userHandle, userFilter)
                }
            }
        }
    }
}
