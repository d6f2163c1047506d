/*
 * Builds the navigation action that opens the review title sheet from search, and packs its
 * arguments into a Bundle when the navigation component reads them. Callers get the action only
 * through the companion factory, which always leaves the reporting builder null. The arguments
 * getter chooses Parcelable or Serializable storage by checking each argument's declared class at
 * runtime.
 */
package co.jaltavo.app.feature.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import java.io.Serializable

class SearchDirections private constructor() {
    companion object {
        fun openReviewTitleSheet(params: ReviewTitleSheetParams): NavDirections = OpenReviewTitleSheet(params)
    }

    data class OpenReviewTitleSheet(val params: ReviewTitleSheetParams, val reactionEventBuilder: ReportingEventBuilder? = null) : NavDirections {

        override val actionId: Int = R.id.openReviewTitleSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The params argument must be Parcelable or Serializable, and the Parcelable check
                // comes first. If the type is neither, reading the arguments throws instead of
                // producing a Bundle.
                if (Parcelable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ReviewTitleSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike params, the reporting builder has no else branch. If its type is neither
                // Parcelable nor Serializable, the key is left out of the Bundle and nothing
                // throws.
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable("reactionEventBuilder", this.reactionEventBuilder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putSerializable("reactionEventBuilder", this.reactionEventBuilder as Serializable?)
                }
                return result
            }
    }
}
