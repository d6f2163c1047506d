/*
 * Reads the optional display name, phone number and email passed to this screen from a navigation
 * Bundle, checking each key separately.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import android.os.Bundle
import androidx.navigation.NavArgs

data class IntroduceYourselfFragmentArgs(
    val displayName: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroduceYourselfFragmentArgs {
            // Set first so that reads from the bundle resolve through this class's loader.
            bundle.classLoader = IntroduceYourselfFragmentArgs::class.java.classLoader
            // A missing key and a key stored with null both give null, matching the constructor
            // defaults, so an empty bundle yields all three fields as null.
            val __displayName: String?
            if (bundle.containsKey("displayName")) {
                __displayName = bundle.getString("displayName")
            } else {
                __displayName = null
            }
            val __phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                __phoneNumber = null
            }
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            return IntroduceYourselfFragmentArgs(
                displayName = __displayName,
                phoneNumber = __phoneNumber,
                email = __email
            )
        }
    }
}
