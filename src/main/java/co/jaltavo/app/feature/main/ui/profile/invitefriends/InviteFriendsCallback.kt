/*
 * One function object serves InviteFriendsFragment in three roles, and the type code fixed at
 * construction picks the role: stamping analytics builders with the screen's user handle, turning
 * users into Epoxy list items, or logging a search event. Input and output are typed Any, so each
 * caller must pass the type its code casts to, or a ClassCastException follows.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import ui.useritem.UserItemViewModel as UserItemViewModel_

class InviteFriendsCallback(
    private val fragment: InviteFriendsFragment,
    private val type: Int
) : (Any) -> Any {

    override fun invoke(event: Any): Any =
        when (type) {
            0 -> {
                event as ReportingEventBuilder
                // One handle fills both the source user and the content id, and the branch returns
                // Unit because it only changes the builder the caller passed in.
                event.sourceUserId = fragment.navArgs.userHandle
                event.contentId = fragment.navArgs.userHandle
                Unit
            }

            1 -> {
                event as List<User>
                // The list is shown or hidden by emptiness before mapping, so an empty input hides
                // it and yields no models.
                fragment.showUserList(event.isNotEmpty())

                event.map {
                    UserItemViewModel_().apply {
                        // The handle is the Epoxy model id, which gives each user's item a stable
                        // identity across list updates.
                        id(it.handle)
                        user(it)
                        onUserClick { _, _, _, _ ->
                            fragment.findNavController().navigate(ProfileFragment.create(it.handle))
                        }
                        onStatusClick(InviteFriendsTabListener(fragment))
                    }
                }
            }

            else -> {
                val reportingEvent = ReportingEvent(
                    AnalyticsNamespace.ADD_FRIENDS,
                    AnalyticsEvent.SEARCH
                )
                AnalyticsTracker.logEvent(reportingEvent)
                Unit
            }
        }
}
