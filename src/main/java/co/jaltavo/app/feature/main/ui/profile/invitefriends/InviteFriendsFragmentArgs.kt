/*
 * Holds the invite-friends screen's navigation argument and rebuilds it from a Bundle, requiring
 * the key to be present while still allowing its value to be null.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.os.Bundle
import androidx.navigation.NavArgs

data class InviteFriendsFragmentArgs(
    val userHandle: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteFriendsFragmentArgs {
            // The class loader is set before reading so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = InviteFriendsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userHandle")) {
                throw IllegalArgumentException("Required argument \"userHandle\" is missing and does not have an android:defaultValue")
            }
            return InviteFriendsFragmentArgs(bundle.getString("userHandle"))
        }
    }
}
