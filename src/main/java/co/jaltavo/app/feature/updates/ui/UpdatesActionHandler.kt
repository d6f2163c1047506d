/*
 * Turns one-argument callbacks from the updates screen into work on its fragment and view model.
 * The constructor's value picks the branch, and p1 is cast to whatever type that branch expects,
 * so a wrong type throws ClassCastException. Depending on the branch, it loads a feed tab, follows
 * a user, acts on the invite and contacts-sync cards, navigates to a profile, title or search, or
 * opens the reaction, thanks and report-or-edit sheets. Some of those sheets get further handlers
 * from this package, including another instance of this class.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.users.User
import app.navigation.Direction as ToFlow
import co.jaltavo.app.core.navigation.ToFlowNavigatable
import co.jaltavo.app.core.navigation.navigate
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import app.reactions.ui.CountriesBottomSheetDialog
import app.reactions.ui.PostReactionsPageMapper
import app.util2.mapList

/**
 * Each instance handles one kind of event because value is fixed per instance; any value outside 0
 * to 13 reaches the else branch.
 */
class UpdatesActionHandler(
    val fragment: UpdatesFragment,
    val value: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (value) {
            0 -> {
                // Loads the feed of the selected tab
                fragment.updatesViewModel.apply {
                    // Indices 0 to 4 map to the five tabs; any other Int does nothing because this
                    // when has no else.
                    when (p1 as Int) {
                        0 -> loadFollowing()
                        1 -> loadCommunity()
                        2 -> loadOutNow()
                        3 -> loadComingSoon()
                        4 -> loadInTheaters()
                    }
                }
            }
            1 -> {
                fragment.updatesViewModel.followUser(p1 as User)
            }
            // p1 true means the invite was accepted. The log records join or dismiss, and only on
            // join is the invite opened and joinDiscord called.
            2 -> {
                fragment.run {
                    AnalyticsTracker.logEvent(
                        ReportingEvent(
                            AnalyticsNamespace.NOTIFICATIONS,
                            if (p1 as Boolean) AnalyticsEvent.DISCORD_INVITE_JOIN else AnalyticsEvent.DISCORD_INVITE_DISMISS
                        )
                    )
                    if (p1) {
                        openDiscordInvite()
                        updatesViewModel.joinDiscord()
                    }
                }
            }
            // Same behaviour as value 2.
            3 -> {
                fragment.run {
                    AnalyticsTracker.logEvent(
                        ReportingEvent(
                            AnalyticsNamespace.NOTIFICATIONS,
                            if (p1 as Boolean) AnalyticsEvent.DISCORD_INVITE_JOIN else AnalyticsEvent.DISCORD_INVITE_DISMISS
                        )
                    )
                    if (p1) {
                        openDiscordInvite()
                        updatesViewModel.joinDiscord()
                    }
                }
            }
            // Same follow action as value 1.
            4 -> {
                fragment.updatesViewModel.followUser(p1 as User)
            }
            // The contacts-sync card is removed from both the following and community lists
            // whether the prompt was accepted or declined; only acceptance goes on to the
            // permission request.
            5 -> {
                val accepted = p1 as Boolean
                fragment.updatesViewModel.run {
                    followingItems.removeAllMatching { it.feedType == FeedItemType.SYNC_CONTACTS }
                    communityItems.removeAllMatching { it.feedType == FeedItemType.SYNC_CONTACTS }
                }
                if (accepted) {
                    fragment.showPermissionRequest()
                }
            }
            6 -> {
                // The safe cast means nothing happens if the activity does not implement
                // ToFlowNavigatable; otherwise it navigates using the user's handle.
                val user = p1 as User
                (fragment.requireActivity() as? ToFlowNavigatable)?.navigate(ToFlow.StringFlagDirection(user.handle))
            }
            7 -> {
                fragment.openSearch((p1 as String))
            }
            8 -> {
                val item = p1 as FeedItem
                val title = item.title
                // Items without a title are ignored. Unlike the activity lookups in other
                // branches, the context is cast with as, so a context that is not
                // ToFlowNavigatable throws.
                if (title != null) {
                    (fragment.requireContext() as ToFlowNavigatable).navigate(
                        ToFlow.TitleDirection(title, item.id, item.user?.handle)
                    )
                }
            }
            9 -> {
                fragment.run {
                    // Each reaction detail is mapped by PostReactionsPageMapper and copied into a
                    // new ArrayList before being handed to the dialog.
                    CountriesBottomSheetDialog.show(
                        childFragmentManager,
                        ArrayList((p1 as PostItemData.ReviewItemData).postReactionsDetailsList.mapList(
                            PostReactionsPageMapper
                        ))
                    )
                }
            }
            10 -> {
                fragment.run {
                    (p1 as PostItemData.ReviewItemData).thanksToModel?.let {
                        // A null thanksToModel opens nothing. The dialog's callback is a new
                        // handler with value 14, which lands in the else branch, so it must be
                        // given a User whose handle is then searched.
                        QueuedThanksToDialog.show(childFragmentManager, it, UpdatesActionHandler(fragment, 14))
                    }
                }
            }
            11 -> {
                fragment.run {
                    val postItemData = p1 as PostItemData
                    // All three callbacks share this fragment and item: values 0 and 2 select
                    // delete and report, and the two-argument constructor fixes 1 for edit.
                    ReportOrEditBottomSheet.show(
                        postItemData.reportOrEditBottomSheetType,
                        childFragmentManager,
                        requireContext(),
                        onDelete = UpdatesPostItemHandler(this, postItemData, 0),
                        onEdit = UpdatesPostItemHandler(postItemData, this),
                        onReport = UpdatesPostItemHandler(this, postItemData, 2),
                    )
                }
            }
            // Same as value 5.
            12 -> {
                val accepted = p1 as Boolean
                fragment.updatesViewModel.run {
                    followingItems.removeAllMatching { it.feedType == FeedItemType.SYNC_CONTACTS }
                    communityItems.removeAllMatching { it.feedType == FeedItemType.SYNC_CONTACTS }
                }
                if (accepted) {
                    fragment.showPermissionRequest()
                }
            }
            // Same as value 6.
            13 -> {
                val user = p1 as User
                (fragment.requireActivity() as? ToFlowNavigatable)?.navigate(ToFlow.StringFlagDirection(user.handle))
            }
            else -> {
                // Reached by value 14 and any other unlisted value; p1 must be a User, and its
                // handle becomes the search query.
                fragment.openSearch((p1 as User).handle)
            }
        }
    }
}
