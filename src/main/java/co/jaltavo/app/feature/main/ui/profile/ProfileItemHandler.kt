/*
 * Handles two-argument feed item events on the profile, chosen by kind. Kind 0 replies by opening
 * the comments list, kind 1 opens the more-options sheet, and kind 2 applies a reaction. Any other
 * kind reapplies the selected filter tab. The argument types depend on kind: PostItemData and
 * Title for kinds 0 and 1, Reactions and FeedItem for kind 2, and they are ignored otherwise.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.main.MainNavDirections as NavDirectionsFactory

class ProfileItemHandler(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit = when (kind) {
        0 -> {
            val item = p1 as PostItemData
            val title = p2 as Title
            // The REPLY event is logged before navigating.
            ProfileFragment.trackCommentEvent(item, AnalyticsEvent.REPLY)
            val feedItem = item.feedItem
            // The comments list gets the title, the feed item id and its author's id, and the
            // author id is null when the feed item has no user.
            fragment.findNavController().navigate(
                NavDirectionsFactory.openCommentsList(
                    title,
                    feedItem.id,
                    feedItem.user?.id
                )
            )
        }

        1 -> {
            val item = p1 as PostItemData
            val title = p2 as Title
            ProfileFragment.trackCommentEvent(item, AnalyticsEvent.MORE_OPTIONS)
            // Report and delete map to ProfileFeedItemAction kinds 0 and 1. Edit opens the
            // review sheet through ProfileNavigationAction kind 0.
            ReportOrEditBottomSheet.show(
                type = item.reportOrEditBottomSheetType,
                fragmentManager = fragment.childFragmentManager,
                context = fragment.requireContext(),
                onReport = ProfileFeedItemAction(
                    fragment = fragment,
                    item = item,
                    kind = 0,
                ),
                onEdit = ProfileNavigationAction(
                    source = fragment,
                    title = title,
                    extra = item,
                    kind = 0,
                ),
                onDelete = ProfileFeedItemAction(
                    fragment = fragment,
                    item = item,
                    kind = 1,
                ),
            )
            Unit
        }

        2 -> {
            val reaction = p1 as PostReactionsPopup.Reactions
            val item = p2 as FeedItem
            // The popup passes the reaction first, but the view model takes the feed item first,
            // so the order is swapped here.
            fragment.profileViewModel.onReactionSelected(
                item,
                reaction,
            )
            Unit
        }

        else -> {
            val sortOption = fragment.binding.filterGroup.getSelectedTabType()
            // The tab type may be null, for example when no tab is selected, and then the feed
            // type is left as it is.
            if (sortOption != null) {
                fragment.selectFeedType(sortOption)
            }
            Unit
        }
    }

}
