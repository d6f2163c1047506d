/*
 * Describes the navigation from the reset password screen to the link-sent screen, carrying a
 * title, subtitle and analytics screen name. The action id is fixed, and the arguments Bundle is
 * built again from the three fields on every read.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.feature.welcome.R
import java.io.Serializable

class ResetPasswordFragmentDirections private constructor() {

    data class OpenLinkSentFragment(
        val title: String,
        val subtitle: String,
        val analyticsScreenName: AnalyticsScreenName,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_resetPasswordFragment_to_openLinkSentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("subtitle", this.subtitle)
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as a Parcelable under analyticsScreenName, and the receiving screen must
                // read the same key and kind.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreenName::class.java)) {
                    result.putParcelable("analyticsScreenName", this.analyticsScreenName as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreenName::class.java)) {
                    result.putSerializable("analyticsScreenName", this.analyticsScreenName as Serializable)
                } else {
                    // This runs only when AnalyticsScreenName is neither Parcelable nor
                    // Serializable, and then every read of arguments fails.
                    throw UnsupportedOperationException(
                        AnalyticsScreenName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
