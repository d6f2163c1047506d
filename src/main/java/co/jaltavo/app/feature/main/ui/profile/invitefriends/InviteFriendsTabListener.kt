/*
 * Serves InviteFriendsFragment in two ways: as the TabLayoutMediator strategy that titles the tabs
 * from string resources, and as the click listener for status buttons on user items in the search
 * list. A click logs a user-card button event with the user's handle, the count of loaded search
 * results and the user's index among them, then hands the user to the status-toggling use case.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.user.UserItemView
import com.airbnb.epoxy.OnModelClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.useritem.UserItemViewModel as UserItemViewModel_

class InviteFriendsTabListener(private val fragment: InviteFriendsFragment) :
    TabLayoutMediator.TabConfigurationStrategy, OnModelClickListener<UserItemViewModel_, UserItemView> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets one title, and every other position gets the second.
        if (position == 0) {
            tab.text = fragment.getString(2132017192)
            return
        }
        tab.text = fragment.getString(2132017180)
    }

    override fun onClick(
        model: UserItemViewModel_,
        parentView: UserItemView,
        clickedView: View,
        position: Int
    ) {
        val event = AnalyticsEvent.buttonClickedEvent(model.user())

        val scope = fragment.inviteViewModel.usersContent.value

        val reportingEvent = ReportingEventBuilder(AnalyticsNamespace.USER_CARD, event).apply {
            selectedUserId = model.user().handle
            count = scope.data?.size
            this.position = scope.data?.indexOf(model.user())
        }.build()

        AnalyticsTracker.logEvent(reportingEvent)

        fragment.inviteViewModel.toggleUserStatusUseCase.track(model.user(), null)
    }
}
