/*
 * Bulk version of the review sheet. It takes ReviewTitleBulkSheetParams from the navigation
 * arguments and uses them both for the view model and for the fields shown. On confirm it packs
 * the edits into a BulkActionOverride, returns it as a fragment result under the key
 * "reviewedTitle", and then navigates up.
 */
package co.jaltavo.app.feature.review.ui.bulkreview

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.review.ui.base.BaseReviewTitleBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.review.bulk.ReviewBulkActionItem
import app.review.bulk.ReviewTitleBulkBottomSheetArgs

class ReviewTitleBulkBottomSheet : BaseReviewTitleBottomSheet<BulkActionOverride>() {
    val navArgs: ReviewTitleBulkBottomSheetArgs by navArgs()
    /**
     * Koin builds the view model with the same params that viewParams reads.
     */
    override val viewModel: ReviewBulkActionItem by viewModel<ReviewBulkActionItem> { parametersOf(navArgs.params) }

    override val viewParams: ViewParams
        get() = with(navArgs.params) {
            ViewParams(
                title = title.title,
                imageUrl = title.posterImage?.imageUrl,
                reaction = reaction,
                spoilers = hasSpoilers,
                commentText = review,
            )
        }

    override fun submitReview(state: QueueMediaButton.QueueState?, reaction: Reaction?, spoilers: Boolean, reviewText: String) {
        with(viewModel) {
            val resultParams = BulkActionOverride(
                titleId,
                title.id,
                reaction ?: state?.reaction ?: this.reaction,
                reviewText.ifEmpty { null },
                markFavorite,
                markSeen,
                spoilers,
            )
            setFragmentResult(
                "reviewedTitle",
                bundleOf("reviewedTitle" to resultParams),
            )
        }
        // Calls the base navigateBack directly, after the result has already been set.
        super.navigateBack()
    }

    companion object
}
