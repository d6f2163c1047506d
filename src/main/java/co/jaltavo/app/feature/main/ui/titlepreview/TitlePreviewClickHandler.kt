/*
 * Turns a queue or rating button's new state into an action on one title, then reports the
 * resulting reaction for that title through the fragment. The kind code fixed at construction
 * decides how the untyped value is cast, so a value of the other type throws a ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton.QueueState
import co.jaltavo.app.core.ui.buttons.QueueRatingButton.RatingState
import app.ui.mapping.RatingStateMapper

// kind 0 handles queue button changes, any other kind handles rating button changes
class TitlePreviewClickHandler(
    private val fragment: TitlePreviewFragment,
    private val title: Title,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newState = value as QueueState
                // Marking a title watched opens the review sheet instead of applying the state
                // directly.
                if (newState == QueueState.WATCHED) {
                    fragment.openReviewSheet(title = title)
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.component.applyMediaButtonClick(
                        title.id,
                        title.reaction,
                        newState,
                        viewModel.titleId,
                    )
                }
                // Sent in both branches, including after the review sheet is opened.
                fragment.sendSimilarTitleResult(title.id, newState.reaction)
            }

            else -> {
                val newState = value as RatingState
                val ratingReaction = RatingStateMapper.transform(newState)
                // A rating that maps to a reaction opens the review sheet; a null mapping clears
                // the queue state to NONE.
                if (ratingReaction != null) {
                    fragment.openReviewSheet(
                        title = title,
                        reaction = ratingReaction,
                        previewTitle = fragment.args.relatedUserHandle,
                    )
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.component.applyMediaButtonClick(
                        title.id,
                        title.reaction,
                        QueueState.NONE,
                        viewModel.titleId,
                    )
                }
                fragment.sendSimilarTitleResult(title.id, ratingReaction)
            }
        }
    }
}
