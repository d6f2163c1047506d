/*
 * Typed arguments for the link-sent screen, rebuilt from a Bundle by fromBundle. All three keys
 * are required and non-null. A missing key or a null value throws IllegalArgumentException, so the
 * screen fails on its first argument read instead of showing empty fields.
 */
package co.jaltavo.app.feature.welcome.ui.linksent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import java.io.Serializable

data class LinkSentFragmentArgs(
    val title: String,
    val subtitle: String,
    val analyticsScreenName: AnalyticsScreenName,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkSentFragmentArgs {
            // Lets the Bundle unmarshal the custom AnalyticsScreenName value with this class's
            // loader.
            bundle.classLoader = LinkSentFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                // getString also returns null when the key holds a non-String value, so a value of
                // the wrong type fails here as if it were null.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __subtitle: String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            val __analyticsScreenName: AnalyticsScreenName?
            if (bundle.containsKey("analyticsScreenName")) {
                // Enums implement Serializable, so an enum AnalyticsScreenName passes this runtime
                // check.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreenName::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsScreenName::class.java)
                ) {
                    __analyticsScreenName =
                        bundle.get("analyticsScreenName") as AnalyticsScreenName?
                } else {
                    throw UnsupportedOperationException(
                        AnalyticsScreenName::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__analyticsScreenName == null) {
                    throw IllegalArgumentException("Argument \"analyticsScreenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"analyticsScreenName\" is missing and does not have an android:defaultValue")
            }
            // All three locals have been proven non-null above, so they pass straight to the
            // non-null constructor.
            return LinkSentFragmentArgs(__title, __subtitle, __analyticsScreenName)
        }
    }
}
