/*
 * Runs zero-argument navigation and reporting actions, where source, title and extra change type
 * with kind. Kind 0 opens the review sheet for a feed item. Kind 1 hands the chosen titles back to
 * the previous screen and pops. Kind 2 runs a callback or opens the solo add-to-queue route,
 * depending on whether a list is empty. Any other kind logs the queued count and then runs a
 * callback. The Compose State values are read at invoke time, so they reflect the latest
 * selection.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.feature.main.MainNavDirections as NavDirectionsFactory
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import co.jaltavo.app.spinner.customspin.CustomSpinTitles
import co.jaltavo.app.swipewithfriends.navigation.SwipeRoute

class ProfileNavigationAction(
    private val source: Any,
    private val title: Any,
    private val extra: Any?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            val navController = (source as ProfileFragment).findNavController()
            val item = extra as PostItemData
            // The non-null assertion throws when the feed item has no reaction, so editing is only
            // possible for an item that already has one.
            val reaction = item.feedItem.reaction!!
            navController.navigate(
                NavDirectionsFactory.openReviewTitleSheet(
                    ReviewTitleSheetParams(
                        title = title as Title,
                        reaction = reaction,
                        feedItem = item.feedItem,
                        userHandle = null,
                    ),
                    null,
                ),
            )
        }

        1 -> {
            val navController = source as NavHostController
            // The result must be stored before popBackStack, because after the pop
            // previousBackStackEntry points to a different entry. If there is no previous entry,
            // nothing is stored but the pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "titles",
                CustomSpinTitles(
                    titles = ((title as State<*>).value as Set<Title>?)?.toList(),
                    hasSelectedAll = (extra as State<*>).value as Boolean,
                ),
            )
            navController.popBackStack()
            Unit
        }

        2 -> {
            val queue = source as List<*>
            // With an empty list, title is run as a callback. Otherwise, extra is used as the
            // NavHostController.
            if (queue.isEmpty()) {
                (title as () -> Unit).invoke()
            } else {
                (extra as NavHostController).navigate(SwipeRoute.SoloAddToQueueRoute.route)
            }
            Unit
        }

        else -> {
            val deck = title as List<Title>
            // Only titles with reaction QUEUE count. For example, a deck of 10 with 3 queued
            // reports count = 3.
            val queueCount = deck.count { it.reaction == Reaction.QUEUE }
            // The event is always marked SUCCESS and is logged before the callback in extra runs.
            val builder = ReportingEventBuilder(AnalyticsNamespace.SOLO_SWIPE, AnalyticsEvent.SOLO_SWIPE_QUEUED)
            builder.setResult(EventResult.SUCCESS)
            builder.count = queueCount
            AnalyticsTracker.logEvent(builder.build())
            (extra as () -> Unit).invoke()
            Unit
        }
    }

}
