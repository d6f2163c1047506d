/*
 * Handles two-argument navigation and reaction callbacks from the updates screen, choosing the
 * branch by the constructor's value. Value 0 and any unlisted value open a title's reviews with a
 * pinned flag. Value 1 routes a NavigateTo to a feed sub-tab, search, profile or the top-10
 * sub-tab, and value 2 toggles the user's reaction on a feed item through the view model.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.NavigateTo
import co.jaltavo.app.core.model.titles.SubTabNavigation
import co.jaltavo.app.core.model.titles.TabNavigation
import co.jaltavo.app.core.model.titles.Title
import app.navigation.Direction as ToFlow
import co.jaltavo.app.core.navigation.ToFlowNavigatable
import co.jaltavo.app.core.navigation.navigate
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.feed.mapping.ReactionKeyMapper

class UpdatesNavigationHandler(
    val fragment: UpdatesFragment,
    val value: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (value) {
            // p2 must be a non-null Boolean, since a null would fail the cast. The context must
            // implement ToFlowNavigatable or the cast throws.
            0 -> (fragment.requireContext() as ToFlowNavigatable).navigate(
                ToFlow.TitleReviewDirection(p1 as Title, pinned = p2 as Boolean)
            )

            1 -> fragment.run {
                val navigateTo = p1 as NavigateTo
                when (navigateTo.tab) {
                    // A null subTab passes null as the id; otherwise the enum's ordinal is used,
                    // so reordering SubTabNavigation changes which tab opens.
                    TabNavigation.FEED -> (requireActivity() as? ToFlowNavigatable)?.navigate(
                        ToFlow.IdDirection(navigateTo.subTab?.ordinal)
                    )
                    // p2 carries the search query and may be null.
                    TabNavigation.SEARCH -> openSearch(p2 as String?)
                    TabNavigation.PROFILE -> (requireActivity() as? ToFlowNavigatable)?.navigate(ToFlow.StringFlagDirection(null, false))
                    else -> (requireActivity() as? ToFlowNavigatable)?.navigate(
                        ToFlow.IdDirection(SubTabNavigation.TOP10.ordinal)
                    )
                }
            }

            // Tapping the reaction already chosen removes it, any other one replaces it
            2 -> fragment.updatesViewModel.run {
                // The popup enum is converted with ReactionKeyMapper and compared with the item's
                // stored reaction id; on a mismatch the same key is passed to reactToComment.
                if ((p2 as FeedItem).myReactionId == ReactionKeyMapper.toKey((p1 as PostReactionsPopup.Reactions))) removeCommentReaction(
                    (p2 as FeedItem)
                )
                else reactToComment(
                    (p2 as FeedItem),
                    ReactionKeyMapper.toKey((p1 as PostReactionsPopup.Reactions))
                )
            }

            else -> (fragment.requireContext() as ToFlowNavigatable).navigate(
                ToFlow.TitleReviewDirection(p1 as Title, pinned = p2 as Boolean)
            )
        }
    }
}
