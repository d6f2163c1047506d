/*
 * Builds the navigation actions for the settings screens. Each nested class pairs a fixed action
 * id with the arguments it writes into a Bundle, and the companion factories are the entry points
 * callers use. Equality and hashing are based on the arguments, so two directions with the same
 * target and the same arguments compare equal. Each read of arguments builds a new Bundle, so
 * changing a returned Bundle does not affect the direction.
 */
package co.jaltavo.app.feature.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import java.io.Serializable

class SettingsNavigationDirections private constructor() {
    /**
     * Targets the choose-country action with a required origin and an optional country, and both
     * values feed equals, hashCode and the Bundle.
     */
    class OpenChooseCountry(
        val origin: CountryFlowOrigin,
        val country: Country? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.openChooseCountry

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class, so the chosen branch is the same for every
                // instance. Enums are Serializable and take the second branch, and any other type
                // makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(CountryFlowOrigin::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountryFlowOrigin::class.java)) {
                    result.putSerializable("origin", this.origin as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CountryFlowOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }

                // Unlike origin, country has no throwing fallback, so a type that is neither kind
                // would leave the key out. A null country is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                    result.putParcelable("country", this.country as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    result.putSerializable("country", this.country as Serializable?)
                }

                return result
            }

        /**
         * Compares by type and argument values rather than identity, so two directions built from
         * equal arguments are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenChooseCountry) return false

            if (this.origin != other.origin) return false
            if (this.country != other.country) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.origin.hashCode()
            // A null country adds 0, so OpenChooseCountry(o, null) hashes to 31 * o.hashCode().
            result = 31 * result + (this.country?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "OpenChooseCountry(origin=" + this.origin + ", country=" + this.country + ")"
    }

    class OpenLegal(
        val versionName: String,
        val versionCode: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.openLegal

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("versionName", this.versionName)
                result.putInt("versionCode", this.versionCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenLegal) return false

            if (this.versionName != other.versionName) return false
            if (this.versionCode != other.versionCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.versionName.hashCode()
            // With a name hash of 10 and a versionCode of 3 this gives 31 * 10 + 3 = 313; larger
            // values wrap on Int overflow.
            result = 31 * result + this.versionCode
            return result
        }

        override fun toString(): String = "OpenLegal(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ")"
    }

    class OpenSyncContacts(
        val isSignUpFlow: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.openSyncContacts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenSyncContacts) return false

            if (this.isSignUpFlow != other.isSignUpFlow) return false

            return true
        }

        override fun hashCode(): Int = this.isSignUpFlow.hashCode()

        override fun toString(): String = "OpenSyncContacts(isSignUpFlow=" + this.isSignUpFlow + ")"
    }

    /**
     * Defaults isSignUpFlow to true, whereas OpenSyncContacts defaults it to false.
     */
    class OpenStreamingProviders(
        val isSignUpFlow: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.openStreamingProviders

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is OpenStreamingProviders) return false

            if (this.isSignUpFlow != other.isSignUpFlow) return false

            return true
        }

        override fun hashCode(): Int = this.isSignUpFlow.hashCode()

        override fun toString(): String = "OpenStreamingProviders(isSignUpFlow=" + this.isSignUpFlow + ")"
    }

    companion object {
        fun openChooseCountry(
            origin: CountryFlowOrigin,
            country: Country? = null,
        ): NavDirections = OpenChooseCountry(origin, country)

        /**
         * Takes versionCode before versionName, the reverse of the OpenLegal constructor, so
         * openLegal(42, "1.0") builds OpenLegal("1.0", 42).
         */
        fun openLegal(
            versionCode: Int,
            versionName: String,
        ): NavDirections = OpenLegal(versionName, versionCode)

        /**
         * Passes false, which matches the class default.
         */
        fun openSyncContacts(): NavDirections = OpenSyncContacts(false)

        /**
         * Passes false explicitly, so the result is not equal to an OpenStreamingProviders() built
         * with its default of true.
         */
        fun openStreamingProviders(): NavDirections = OpenStreamingProviders(false)
    }
}
