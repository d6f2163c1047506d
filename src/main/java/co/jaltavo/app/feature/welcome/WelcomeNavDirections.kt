/*
 * Builds the navigation actions for the welcome flow. Each nested data class pairs a fixed action
 * id with an argument Bundle, and it builds that Bundle again on every read of arguments. Callers
 * get instances through the companion functions, which return them typed as plain NavDirections.
 * String arguments go in under keys equal to their property names. Object arguments go in as
 * Parcelable or Serializable, chosen at runtime by which interface the declared class implements.
 */
package co.jaltavo.app.feature.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * classes and the companion factories.
 */
class WelcomeNavDirections private constructor() {
    /**
     * All three fields default to null. A null is still written under its key, so the receiving
     * side finds the key present with a null value.
     */
    data class OpenCreateProfile(
        val displayName: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.open_create_profile

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is created on each read, so edits a caller makes to one returned
                // Bundle never reach later reads.
                val result = Bundle()
                result.putString("displayName", this.displayName)
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("email", this.email)
                return result
            }
    }

    data class OpenReviewTitleSheet(
        val params: ReviewTitleSheetParams,
        val reactionEventBuilder: ReportingEventBuilder? = null
    ) : NavDirections {
        override val actionId: Int = R.id.open_review_title_sheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class ReviewTitleSheetParams, not on the
                // runtime object, so the same branch is taken on every call. Parcelable wins if
                // the class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ReviewTitleSheetParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        ReviewTitleSheetParams::class.java
                    )
                ) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(
                        ReviewTitleSheetParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike params, there is no else branch. If the builder class implements neither
                // interface, the key is left out of the Bundle. The nullable casts store a null
                // builder as a null value.
                if (Parcelable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)) {
                    result.putParcelable(
                        "reactionEventBuilder", this.reactionEventBuilder as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(ReportingEventBuilder::class.java)
                ) {
                    result.putSerializable(
                        "reactionEventBuilder", this.reactionEventBuilder as Serializable?
                    )
                }
                return result
            }
    }

    data class OpenSetNewPassword(
        val token: String
    ) : NavDirections {
        override val actionId: Int = R.id.open_set_new_password

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("token", this.token)
                return result
            }
    }

    data class OpenShare(
        val params: ShareParams
    ) : NavDirections {
        override val actionId: Int = R.id.open_share

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShareParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShareParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ShareParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class OpenTopTitles(
        val categories: String
    ) : NavDirections {
        override val actionId: Int = R.id.open_top_titles

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categories", this.categories)
                return result
            }
    }

    companion object {
        fun openCreateProfile(
            displayName: String? = null,
            phoneNumber: String? = null,
            email: String? = null
        ): NavDirections = OpenCreateProfile(displayName, phoneNumber, email)

        /**
         * Only params is passed, so reactionEventBuilder keeps its null default.
         */
        fun openReviewTitleSheet(params: ReviewTitleSheetParams): NavDirections =
            OpenReviewTitleSheet(params)

        fun openSetNewPassword(token: String): NavDirections = OpenSetNewPassword(token)

        /**
         * The parameter type is ShareParams.Me, which is passed on where OpenShare's field is
         * declared as ShareParams.
         */
        fun openShare(params: ShareParams.Me): NavDirections = OpenShare(params)

        fun openTopTitles(categories: String): NavDirections = OpenTopTitles(categories)
    }
}
