/*
 * Navigation action that opens the phone verification destination, carrying the origin and phone
 * number as string arguments under the keys "origin" and "phoneNumber". The outer class has a
 * private constructor and cannot be instantiated, so it only groups the action.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import co.jaltavo.app.R

class PhoneVerificationNav private constructor() {
    class OpenPhoneVerification(
        val origin: String,
        val phoneNumber: String,
    ) : NavDirections {
        override val actionId: Int = R.id.openPhoneVerification

        /**
         * A new Bundle is built on every read, so changes to one returned bundle never reach later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("origin", this.origin)
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }

        /**
         * Two actions are equal exactly when both origin and phoneNumber match, in line with the
         * hash below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenPhoneVerification) return false
            if (this.origin != other.origin) return false
            if (this.phoneNumber != other.phoneNumber) return false
            return true
        }

        override fun hashCode(): Int = origin.hashCode() * 31 + phoneNumber.hashCode()

        override fun toString(): String = "OpenPhoneVerification(" +
            "origin=" + origin + ", " +
            "phoneNumber=" + phoneNumber + ")"
    }

    companion object
}
