/*
 * Holds the review sheet's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires params and treats reactionEventBuilder as optional, so a bundle holding only params
 * yields args whose builder is null.
 */
package co.jaltavo.app.feature.review.ui.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.analytics.ReportingEventBuilder

data class ReviewTitleBottomSheetArgs(
    val params: ReviewTitleSheetParams,
    val reactionEventBuilder: ReportingEventBuilder? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewTitleBottomSheetArgs {
            // Set before any read so that Parcelable values can be unmarshalled with this app's
            // classes.
            bundle.classLoader = ReviewTitleBottomSheetArgs::class.java.classLoader
            val __params: ReviewTitleSheetParams
            // A missing key and a key present with a null value each raise
            // IllegalArgumentException, because params has no default.
            if (bundle.containsKey("params")) {
                // A type that is neither Parcelable nor Serializable cannot be read from a bundle,
                // so this branch throws UnsupportedOperationException instead of reading.
                if (Parcelable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)
                    || java.io.Serializable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    __params = bundle.get("params") as ReviewTitleSheetParams?
                        ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ReviewTitleSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // Starts as null and stays null when the key is absent or maps to null, which matches
            // the constructor default.
            var __reactionEventBuilder: ReportingEventBuilder? = null
            if (bundle.containsKey("reactionEventBuilder")) {
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)
                    || java.io.Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    __reactionEventBuilder = bundle.get("reactionEventBuilder") as ReportingEventBuilder?
                } else {
                    throw UnsupportedOperationException(ReportingEventBuilder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ReviewTitleBottomSheetArgs(__params, __reactionEventBuilder)
        }
    }
}
