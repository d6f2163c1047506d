/*
 * Defines the app-wide navigation actions as NavDirections, each pairing a fixed destination
 * action id with a Bundle of its arguments. Callers use the companion factories, which build one
 * of five action classes. The navigation library then reads actionId and arguments. Each class
 * hand-writes equality, hashCode and toString over its arguments, so two actions with equal
 * arguments compare equal. The arguments Bundle is rebuilt on every read of the property rather
 * than cached.
 */
package co.jaltavo.app.feature.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import java.io.Serializable

/**
 * The private constructor leaves the outer class as a namespace, so only its nested classes and
 * companion factories are usable from outside.
 */
class NavigationDirections private constructor() {
    class MainFlowAction(
        val extraDeeplinkAction: DeeplinkAction? = null,
        val openFeedDiscover: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_main_flow

        @Suppress("NewApi")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred when the type implements both interfaces. If
                // DeeplinkAction implements neither, nothing is written and the key is absent from
                // the Bundle.
                if (Parcelable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
                    // A null action is still written, so the key is present with a null value.
                    result.putParcelable("extraDeeplinkAction", this.extraDeeplinkAction)
                } else if (Serializable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
                    result.putSerializable("extraDeeplinkAction", this.extraDeeplinkAction as Serializable?)
                }
                // A null string is stored under the key as well, so readers see the key present
                // but null.
                result.putString("openFeedDiscover", this.openFeedDiscover)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MainFlowAction) return false
            // Null-safe comparison: two nulls are equal, and exactly one null makes the actions
            // unequal.
            if (this.extraDeeplinkAction != null) {
                if (this.extraDeeplinkAction != other.extraDeeplinkAction) return false
            } else if (other.extraDeeplinkAction != null) return false
            return if (this.openFeedDiscover != null) this.openFeedDiscover == other.openFeedDiscover else other.openFeedDiscover == null
        }

        override fun hashCode(): Int {
            // Combines the fields with the multiplier 31. For example, a null action and a string
            // whose hash is h give 31 * 0 + h = h.
            var result = if (this.extraDeeplinkAction != null) this.extraDeeplinkAction.hashCode() else 0
            result = 31 * result + (this.openFeedDiscover?.hashCode() ?: 0)
            return result
        }

        /**
         * The text uses the ActionGlobal name, not the Kotlin class name.
         */
        override fun toString() = "ActionGlobalMainFlow(extraDeeplinkAction=$extraDeeplinkAction, openFeedDiscover=$openFeedDiscover)"
    }

    class WelcomeFlowAction(
        val extraDeeplinkAction: DeeplinkAction? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_welcome_flow

        @Suppress("NewApi")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
                    result.putParcelable("extraDeeplinkAction", this.extraDeeplinkAction)
                } else if (Serializable::class.java.isAssignableFrom(DeeplinkAction::class.java)) {
                    result.putSerializable("extraDeeplinkAction", this.extraDeeplinkAction as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WelcomeFlowAction) return false
            // Follows the same null rules as MainFlowAction.equals, which keeps it consistent with
            // hashCode below.
            return if (this.extraDeeplinkAction != null) {
                this.extraDeeplinkAction == other.extraDeeplinkAction
            } else other.extraDeeplinkAction == null
        }

        override fun hashCode(): Int {
            return if (this.extraDeeplinkAction != null) this.extraDeeplinkAction.hashCode() else 0
        }

        override fun toString() = "ActionGlobalWelcomeFlow(extraDeeplinkAction=$extraDeeplinkAction)"
    }

    /**
     * The constructor defaults to true, but the contactsFlow factory requires the value
     * explicitly.
     */
    class ContactsFlowAction(
        val isSignUpFlow: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_contacts_flow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ContactsFlowAction && this.isSignUpFlow == other.isSignUpFlow
        }

        override fun hashCode(): Int {
            return this.isSignUpFlow.hashCode()
        }

        override fun toString() = "ActionGlobalContactsFlow(isSignUpFlow=$isSignUpFlow)"
    }

    /**
     * The constructor defaults to false, but copyPasteFlow requires the value explicitly.
     */
    class CopyPasteFlowAction(
        val navigateToOnboardingDone: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_copy_paste_flow

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("navigateToOnboardingDone", this.navigateToOnboardingDone)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CopyPasteFlowAction && this.navigateToOnboardingDone == other.navigateToOnboardingDone
        }

        override fun hashCode(): Int {
            return this.navigateToOnboardingDone.hashCode()
        }

        override fun toString() = "ActionGlobalCopyPasteFlow(navigateToOnboardingDone=$navigateToOnboardingDone)"
    }

    class CountryFlowAction(
        val origin: CountryFlowOrigin,
        val country: Country? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_country_flow

        @Suppress("NewApi")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the optional country below, the required origin throws
                // UnsupportedOperationException on each read of arguments if its type is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(CountryFlowOrigin::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountryFlowOrigin::class.java)) {
                    result.putSerializable("origin", this.origin as Serializable)
                } else {
                    throw UnsupportedOperationException(CountryFlowOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A country type that implements neither interface is left out silently, so the
                // key is absent.
                if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                    result.putParcelable("country", this.country as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    result.putSerializable("country", this.country as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryFlowAction) return false
            // Kotlin's != calls equals, so origin is compared by value, not by identity.
            if (this.origin != other.origin) return false
            return if (this.country != null) this.country == other.country else other.country == null
        }

        override fun hashCode(): Int {
            // With a null country the result is origin.hashCode() * 31 + 0.
            var result = this.origin.hashCode()
            result = 31 * result + (this.country?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "ActionGlobalCountryFlow(origin=$origin, country=$country)"
    }

    companion object {
        /**
         * This factory always leaves openFeedDiscover null. To set it, construct MainFlowAction
         * directly.
         */
        fun mainFlow(extraDeeplinkAction: DeeplinkAction? = null): NavDirections =
            MainFlowAction(extraDeeplinkAction = extraDeeplinkAction)

        fun welcomeFlow(extraDeeplinkAction: DeeplinkAction? = null): NavDirections =
            WelcomeFlowAction(extraDeeplinkAction = extraDeeplinkAction)

        fun contactsFlow(isSignUpFlow: Boolean): NavDirections =
            ContactsFlowAction(isSignUpFlow = isSignUpFlow)

        fun copyPasteFlow(navigateToOnboardingDone: Boolean): NavDirections =
            CopyPasteFlowAction(navigateToOnboardingDone = navigateToOnboardingDone)

        /**
         * The country argument may be omitted, and it then stays null in the arguments Bundle.
         */
        fun countryFlow(origin: CountryFlowOrigin, country: Country? = null): NavDirections =
            CountryFlowAction(origin, country)
    }
}
