/*
 * Turns a click on a notification row into the action picked by the integer id given at
 * construction. Each branch casts the clicked Epoxy model to the type that id expects and reads
 * its notification. It then navigates, shows a bottom sheet, copies to the clipboard, or calls
 * into the fragment's view model. The fragment supplies the nav controller, child fragment
 * manager, context and view model, and the listener keeps nothing else.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.Analytics
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.trackedEvent
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.ui.extensions.copyToClipboard
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.main.MainNavDirections
import collections.mapToArrayList
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import reactions.ReactionStatsMapper
import reactionsheet.ReactionItemMapper
import reactionsheet.ReactionsBottomSheet

class NotificationClickListener(private val fragment: NotificationsFragment, private val id: Int) : OnModelClickListener<EpoxyModel<*>, Any> {
    // The id selects which notification item action this listener handles
    override fun onClick(model: EpoxyModel<*>, parentView: Any, clickedView: View, position: Int) {
        // Any id other than 0 through 9 falls to the else branch, which expects a
        // NotificationMessageModel. A model that does not match its id fails at the cast with a
        // ClassCastException.
        when (id) {
            0 -> {
                val notification = (model as NotificationOutNowViewModel).notification()
                // Ids 0, 6, 7 and the else branch all end in openRecommendation, each reading the
                // notification from a different model type.
                fragment.openRecommendation(notification)
            }
            1 -> {
                // Only the badge id goes into the navigation params; the badge list screen gets
                // nothing else from the notification.
                val params = BadgeListParams(badgeId = (model as NotificationBadgeModel).notification().badge.id)
                fragment.findNavController().navigate(MainNavDirections.openBadgeList(params))
            }
            2 -> {
                val viewModel = fragment.viewModel
                val badge = (model as NotificationBadgeModel).notification().badge
                // The Badge is rebuilt field by field from the notification's badge, with a
                // literal 0 as the fifth constructor argument.
                viewModel.badgeNavigator.router.showBadge(
                    Badge(
                        badge.id,
                        badge.name,
                        badge.description,
                        badge.state,
                        0,
                        badge.imageUrl,
                        badge.shareUrl,
                        badge.progress
                    )
                )
            }
            3 -> {
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                fragment.requireActivity().copyToClipboard(fragment.getString(2132017204))
            }
            4 -> {
                fragment.findNavController().navigate(MainNavDirections.openShare(ShareParams.Me))
            }
            5 -> {
                val notification = (model as NotificationSimpleViewModel).notification()
                val event = AnalyticsEvent.followUser(notification.user)
                // The follow event is logged before the follow state is toggled. The row position
                // goes into the analytics params beside a fixed 0.
                Analytics.log(
                    trackedEvent(
                        AnalyticsNamespace.NOTIFICATIONS,
                        event,
                        NotificationAnalyticsParams(notification, position, 0, fragment)
                    )
                )
                val viewModel = fragment.viewModel
                // After the cast above, model is smart-cast, so this reads the same notification
                // again.
                val user = model.notification().user
                viewModel.followHandler.toggleFollow(user, null)
            }
            6 -> {
                val notification = (model as NotificationSimpleViewModel).notification()
                fragment.openRecommendation(notification)
            }
            7 -> {
                val notification = (model as NotificationTitleModel).notification()
                fragment.openRecommendation(notification)
            }
            8 -> {
                val notification = (model as NotificationTitleModel).notification()
                // The report callback holds the fragment and this notification so it can act once
                // the user picks an option.
                ReportOrEditBottomSheet.show(
                    ReportOrEditBottomSheet.Type.REPORT,
                    fragment.childFragmentManager,
                    fragment.requireContext(),
                    ReportNotificationCallback(fragment, notification)
                )
            }
            9 -> {
                val notification = (model as NotificationTitleModel).notification()
                val postId = notification.feedStub?.id
                val reactionStats = notification.feedStub?.reactionStats
                // Reactions are mapped only when the feed stub has both an id and reaction stats.
                // If feedStub is null, both values are null, reactions stays null and no sheet
                // opens.
                val reactions = if (postId != null && reactionStats != null) {
                    ReactionStatsMapper.map(reactionStats, postId)
                } else {
                    null
                }
                if (reactions != null) {
                    // Each mapped reaction goes through ReactionItemMapper into an ArrayList for
                    // the sheet.
                    ReactionsBottomSheet.show(
                        fragment.childFragmentManager,
                        reactions.mapToArrayList(ReactionItemMapper)
                    )
                }
            }
            else -> {
                val notification = (model as NotificationMessageModel).notification()
                fragment.openRecommendation(notification)
            }
        }
    }
}
