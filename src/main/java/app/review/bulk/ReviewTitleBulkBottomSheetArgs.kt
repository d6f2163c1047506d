/*
 * Rebuilds the bulk review bottom sheet's navigation arguments from a Bundle. fromBundle requires
 * a "params" entry of a Parcelable or Serializable type with a non-null value, throws otherwise,
 * then wraps that value.
 */
package app.review.bulk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.feature.review.ui.bulkreview.ReviewTitleBulkSheetParams
import java.io.Serializable

data class ReviewTitleBulkBottomSheetArgs(val params: ReviewTitleBulkSheetParams) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewTitleBulkBottomSheetArgs {
            // The class loader is set before any read so the stored params object can be restored
            // with this app's classes.
            bundle.classLoader = ReviewTitleBulkBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ReviewTitleBulkSheetParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(ReviewTitleBulkSheetParams::class.java)
            ) {
                throw UnsupportedOperationException(ReviewTitleBulkSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A present key holding null fails on the next line, while a value of another type
                // makes this cast throw ClassCastException.
                val params = bundle["params"] as ReviewTitleBulkSheetParams?
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                return ReviewTitleBulkBottomSheetArgs(params)
            }
        }
    }
}
