/*
 * Reads the contact-list screen's navigation arguments from a Bundle, with missing keys falling
 * back to the same defaults as the constructor.
 */
package co.jaltavo.app.feature.contact.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactListFragmentArgs(
    val isSignUpFlow: Boolean = true,
    val userHandle: String? = null
) : NavArgs {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactListFragmentArgs {
            bundle.classLoader = ContactListFragmentArgs::class.java.classLoader
            // An absent key yields true rather than the false default of getBoolean, so a bundle
            // without this flag counts as sign-up flow.
            val isSignUpFlow = if (bundle.containsKey("isSignUpFlow")) bundle.getBoolean("isSignUpFlow") else true
            val userHandle = if (bundle.containsKey("userHandle")) bundle.getString("userHandle") else null
            return ContactListFragmentArgs(isSignUpFlow, userHandle)
        }
    }
}
