/*
 * Describes the navigation action from the email sign-up screen to the link-sent screen, which
 * carries a title, a subtitle and an analytics screen name. The companion factory builds an
 * OpenLinkSentFragment. The Navigation library then reads its actionId and arguments, and
 * arguments packs the three values into a new Bundle on every read.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.feature.welcome.R
import java.io.Serializable

public class SignUpEmailDirections private constructor() {
    public data class OpenLinkSentFragment(
        public val title: String,
        public val subtitle: String,
        public val analyticsScreenName: AnalyticsScreenName
    ) : NavDirections {
        /**
         * The navigation graph must define this action id, or navigating with these directions
         * fails.
         */
        public override val actionId: Int = R.id.open_link_sent

        @Suppress("CHECKSTYLE.SingleLineIfBraces")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("subtitle", this.subtitle)
                // The check is on the declared type of AnalyticsScreenName, not on the instance,
                // so every call takes the same branch. If the type implements neither interface,
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreenName::class.java)) {
                    result.putParcelable("analyticsScreenName", this.analyticsScreenName as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreenName::class.java)) {
                    result.putSerializable("analyticsScreenName", this.analyticsScreenName as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(AnalyticsScreenName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toOpenLinkSent(
            title: String,
            subtitle: String,
            analyticsScreenName: AnalyticsScreenName
        ): NavDirections = OpenLinkSentFragment(title, subtitle, analyticsScreenName)
    }
}
