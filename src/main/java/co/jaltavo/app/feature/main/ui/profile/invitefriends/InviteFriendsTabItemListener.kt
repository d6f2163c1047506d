/*
 * Handles clicks on the items of an invite-friends tab, and the type code given at construction
 * chooses the behavior. Code 0 treats the model as a user item: it logs a user-card button event
 * with the user's handle, the size of the current tab's list and the user's index in it, then
 * passes the user to the status-toggling use case. Any other code treats the model as an
 * empty-feed placeholder and opens sharing with ShareParams.Me.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel
import co.jaltavo.app.feature.main.MainNavDirections
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel as UserItemViewModel_

class InviteFriendsTabItemListener<T : EpoxyModel<*>, V>(
    private val fragment: InviteFriendsTabFragment,
    private val type: Int
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, parentView: V, clickedView: View, position: Int) {
        when (type) {
            0 -> {
                model as UserItemViewModel_
                val event = AnalyticsEvent.buttonClickedEvent(model.user())

                // Tab 0 reads suggested friends and every other tab reads contacts. A list that is
                // not yet loaded gives a null count and position, and a user missing from the list
                // gives position -1.
                val users = if ((fragment.tabType.value == 0)) {
                    fragment.inviteFriendsViewModel.suggestedFriendsContent.value.data
                } else {
                    fragment.inviteFriendsViewModel.contactsContent.value.data
                }

                val reportingEvent = ReportingEventBuilder(AnalyticsNamespace.USER_CARD, event).apply {
                    selectedUserId = model.user().handle
                    count = users?.size
                    this.position = users?.indexOf(model.user())
                }.build()

                AnalyticsTracker.logEvent(reportingEvent)

                fragment.inviteFriendsViewModel.toggleUserStatusUseCase.track(model.user(), null)
            }

            else -> {
                model as EmptyFeedViewModel
                fragment.findNavController().navigate(MainNavDirections.openShare(ShareParams.Me))
            }
        }
    }
}
