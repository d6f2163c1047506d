/*
 * Bottom sheet where the user reviews a title, either by editing an existing feed comment or by
 * creating a reaction, then reports the reviewed title id and closes. Its navigation args feed
 * both the lazily built view model and the view parameters that the base sheet shows. The view
 * model supplies the repositories and use cases that the submit and back actions call.
 */
package co.jaltavo.app.feature.review.ui.review

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.review.ui.base.BaseReviewTitleBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewTitleBottomSheet : BaseReviewTitleBottomSheet<Unit>() {

    /**
     * Built lazily on first access from values in the navigation args, so it cannot be resolved
     * before the fragment's arguments are set.
     */
    override val viewModel: ReviewTitleViewModel by viewModel {
        parametersOf(
            getArgs().params.feedItem,
            getArgs().params.title,
            getArgs().params.userHandle,
            getArgs().reactionEventBuilder
        )
    }
    private val navArgs: ReviewTitleBottomSheetArgs by navArgs()

    /**
     * Recomputed from the args on every read; the image url is null when the title has no poster,
     * and spoilers and comment text are null when no feed item was passed.
     */
    override val viewParams: ViewParams
        get() = with(getArgs()) {
            ViewParams(
                title = params.title.title,
                imageUrl = params.title.posterImage?.imageUrl,
                reaction = params.reaction,
                spoilers = params.feedItem?.spoiler,
                commentText = params.feedItem?.content
            )
        }

    /**
     * When the title already carries a reaction, that reaction is reset through the repository
     * before the sheet pops; with no reaction, only the navigation happens.
     */
    override fun navigateBack() {
        with(viewModel) {
            title.reaction?.let { resetReactionUseCase.repository.resetReaction(title.id, it) }
        }

        findNavController().navigateUp()
    }

    override fun submitReview(
        state: QueueMediaButton.QueueState?,
        reaction: Reaction?,
        spoiler: Boolean,
        userHandle: String
    ) {
        with(viewModel) {
            // When the sheet was opened on a feed item, only its text and spoiler flag are
            // updated and no reaction is created.
            if (hasFeedItem && feedItem != null) {
                commentsRepository.editComment(feedItem, userHandle, spoiler)
            } else {
                // An explicit reaction takes priority over the one held by the queue state; if
                // both are null, an IllegalStateException is thrown before anything is created or
                // any result is sent.
                val reaction = reaction ?: state?.reaction ?: error("Illegal reaction state")
                // Passes the title's previous reaction along with the new one.
                creationUseCase.repository.createReaction(
                    title.id,
                    title.reaction,
                    reaction,
                    viewModel.comment,
                    userHandle,
                    spoiler,
                    viewModel.reactionEventBuilder
                )

                // After the reaction is sent, the stats use case runs for the current user 3000 ms
                // later on a new IO scope that is not bound to this sheet, so it still runs after
                // navigateUp; it is skipped when there is no user or no id.
                val user = userProfileRepository.getCurrentUser()
                user?.id?.also { userId ->
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(3000)
                        statusUseCase(userId)
                    }
                }
            }
        }

        // Sent from both branches before navigating up, under the key reviewedTitle with the title
        // id, so a listener can tell which title changed.
        setFragmentResult("reviewedTitle", bundleOf("reviewedTitleId" to getArgs().params.title.id))
        findNavController().navigateUp()
    }

    /**
     * The single access point to the lazily resolved nav args, used by the view model factory, by
     * viewParams and by the fragment result.
     */
    private fun getArgs(): ReviewTitleBottomSheetArgs {
        return navArgs
    }
}
