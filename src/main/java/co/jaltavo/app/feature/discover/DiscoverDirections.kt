/*
 * Builds navigation directions from the discover screen to the review title sheet. The companion
 * factory wraps the params in OpenReviewTitleSheet, which ties itself to the
 * open_review_title_sheet action through actionId. Its arguments getter packs both properties into
 * a Bundle, choosing Parcelable or Serializable by checking the declared types at runtime.
 */
package co.jaltavo.app.feature.discover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import java.io.Serializable

class DiscoverDirections private constructor() {
    data class OpenReviewTitleSheet(
        val params: ReviewTitleSheetParams,
        val reactionEventBuilder: ReportingEventBuilder? = null
    ) : NavDirections {
        override val actionId: Int = R.id.open_review_title_sheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the instance. If
                // ReviewTitleSheetParams is neither Parcelable nor Serializable, every read of
                // arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ReviewTitleSheetParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Unlike params, reactionEventBuilder throws nothing when its type matches neither
                // interface: the key is left out. When the type matches, a null builder is stored
                // as null.
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable("reactionEventBuilder", this.reactionEventBuilder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putSerializable("reactionEventBuilder", this.reactionEventBuilder as Serializable?)
                }

                return result
            }
    }

    companion object {
        /**
         * The builder is always left null here, so it reaches the Bundle only when
         * OpenReviewTitleSheet is built directly.
         */
        fun openReviewTitleSheet(params: ReviewTitleSheetParams): NavDirections =
            DiscoverDirections.OpenReviewTitleSheet(params)
    }
}
