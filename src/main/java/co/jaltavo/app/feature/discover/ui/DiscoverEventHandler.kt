/*
 * Routes two-argument UI callbacks by the integer kind passed to the constructor. Kind 0 handles a
 * queue mini-button click on the Discover screen, and kind 1 handles a pick from the reaction
 * popup on community comments. Every other kind handles the same mini-button click on the
 * top-titles screen. Each branch casts both arguments and the target to the types it expects, so a
 * wrong pairing fails at call time. The method returns Unit so it fits a (Any?, Any?) -> Any slot.
 */
package co.jaltavo.app.feature.discover.ui

import androidx.navigation.fragment.findNavController
import app.categories.CategoryTitle
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.feature.discover.DiscoverDirections
import co.jaltavo.app.feature.main.ui.comment.community.CommunityCommentsReviewFragment
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import co.jaltavo.app.feature.welcome.WelcomeNavDirections
import co.jaltavo.app.feature.welcome.ui.profile.toptitles.TopTitlesFragment
import app.feed.mapping.ReactionKeyMapper

/**
 * The target must match the kind: a DiscoverFragment for 0, a CommunityCommentsReviewFragment for
 * 1, and a TopTitlesFragment otherwise; a mismatch throws when the callback fires.
 */
class DiscoverEventHandler(val target: BaseContentFragment<*>, val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // The arguments are cast straight to non-null types, so a null or wrongly typed
                // argument throws here before anything happens.
                val state = first as QueueMiniButton.QueueState
                val category = second as CategoryTitle
                val fragment = target as DiscoverFragment
                val title = category.title
                // A watched title opens the review sheet, any other state goes to the reaction delegate.
                if (state == QueueMiniButton.QueueState.WATCHED) {
                    // The sheet is given only the title; the remaining review parameters are left
                    // as null or false.
                    fragment.findNavController().navigate(
                        DiscoverDirections.openReviewTitleSheet(
                            ReviewTitleSheetParams(title, null, null, false, null)
                        )
                    )
                } else {
                    // The delegate receives the title id, the reaction the title holds now and the
                    // clicked state, and no navigation happens on this path.
                    fragment.viewModel.reactionDelegate.applyMiniButtonClick(title.id, title.reaction, state)
                }
            }
            1 -> {
                val reactions = first as PostReactionsPopup.Reactions
                val item = second as FeedItem
                val viewModel = (target as CommunityCommentsReviewFragment).viewModel
                // The popup choice becomes a reaction key compared with the comment's own reaction
                // id, so a key that differs sends a new reaction through reactToComment.
                val key = ReactionKeyMapper.toKey(reactions)
                // Picking the reaction the user already gave removes it.
                if (item.myReactionId == key) {
                    viewModel.removeCommentReaction(item)
                } else {
                    val newKey = ReactionKeyMapper.toKey(reactions)
                    viewModel.reactToComment(item, newKey)
                }
            }
            else -> {
                // The same rule as kind 0 applies here, but on TopTitlesFragment and with
                // navigation through WelcomeNavDirections.
                val state = first as QueueMiniButton.QueueState
                val category = second as CategoryTitle
                val fragment = target as TopTitlesFragment
                val title = category.title
                if (state == QueueMiniButton.QueueState.WATCHED) {
                    fragment.findNavController().navigate(
                        WelcomeNavDirections.openReviewTitleSheet(
                            ReviewTitleSheetParams(title, null, null, false, null)
                        )
                    )
                } else {
                    fragment.viewModel.reactionDelegate.applyMiniButtonClick(title.id, title.reaction, state)
                }
            }
        }
        // The return value is always Unit and carries no result.
        return Unit
    }
}
