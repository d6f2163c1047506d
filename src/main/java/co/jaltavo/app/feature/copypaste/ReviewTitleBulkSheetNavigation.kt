/*
 * Builds a navigation action that opens the review-title bulk sheet destination, with
 * ReviewTitleBulkSheetParams in the argument Bundle under the key "params". Callers use create,
 * which wraps the params in OpenReviewTitleBulkSheet, and the navigation library then reads
 * actionId and arguments from it.
 */
package co.jaltavo.app.feature.copypaste

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.review.ui.bulkreview.ReviewTitleBulkSheetParams
import java.io.Serializable

internal class ReviewTitleBulkSheetNavigation private constructor() {
    data class OpenReviewTitleBulkSheet(
        val params: ReviewTitleBulkSheetParams,
    ) : NavDirections {
        override val actionId: Int = R.id.dst_review_title_bulk_sheet

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // arguments is a getter, so each read builds a new Bundle. Parcelable is checked
                // first, so a params type that implements both interfaces is stored with
                // putParcelable.
                Parcelable::class.java.isAssignableFrom(ReviewTitleBulkSheetParams::class.java) -> putParcelable("params", params)
                Serializable::class.java.isAssignableFrom(ReviewTitleBulkSheetParams::class.java) -> putSerializable("params", params as Serializable)
                else -> throw UnsupportedOperationException(ReviewTitleBulkSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun create(
            params: ReviewTitleBulkSheetParams,
        ): NavDirections {
            return OpenReviewTitleBulkSheet(params)
        }
    }
}
