/*
 * Holds the two required navigation arguments of the phone verification screen and rebuilds them
 * from a Bundle, rejecting any bundle in which either key is absent or maps to null.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneVerificationFragmentArgs(
    val origin: String,
    val phoneNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneVerificationFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = PhoneVerificationFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value raise different errors, so presence
            // is checked before the read.
            if (!bundle.containsKey("origin")) {
                throw IllegalArgumentException(
                    "Required argument \"origin\" is missing and does not have an android:defaultValue",
                )
            }
            val origin = bundle.getString("origin")
                ?: throw IllegalArgumentException(
                    "Argument \"origin\" is marked as non-null but was passed a null value.",
                )
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException(
                    "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue",
                )
            }
            val phoneNumber = bundle.getString("phoneNumber")
                ?: throw IllegalArgumentException(
                    "Argument \"phoneNumber\" is marked as non-null but was passed a null value.",
                )
            return PhoneVerificationFragmentArgs(
                origin = origin,
                phoneNumber = phoneNumber,
            )
        }
    }
}
