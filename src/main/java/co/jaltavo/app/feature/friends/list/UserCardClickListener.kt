/*
 * Handles clicks on Epoxy models in the friends list, with behaviour fixed by the mode given at
 * construction. Mode 1 removes the constructed user's entry from the view model's content list.
 * Every other mode tracks a USER_CARD profile event and asks the hosting activity, if it is an
 * EventSink, to navigate by the handle of the clicked model's user.
 */
package co.jaltavo.app.feature.friends.list

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.create
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.users.UserEventFunction
import co.jaltavo.app.feature.discover.ui.StringMatchFunction
import co.jaltavo.app.feature.friends.ui.RecentUpdateModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import app.navigation.Direction
import app.navigation.EventSink
import useritem.ListingViewModel

class UserCardClickListener(
    private val fragment: FriendsListFragment,
    private val user: User,
    private val mode: Int,
) : OnModelClickListener<EpoxyModel<*>, Any> {

    /**
     * The model is cast by mode, so it must be a ListingViewModel for mode 0 and a
     * RecentUpdateModel for modes other than 0 and 1, or the cast throws ClassCastException.
     */
    override fun onClick(model: EpoxyModel<*>, parentView: Any, clickedView: View, position: Int) {
        when (mode) {
            0 -> {
                val recent = model as ListingViewModel
                val event = create(
                    AnalyticsNamespace.USER_CARD,
                    AnalyticsEvent.PROFILE,
                    UserEventFunction(user, fragment.viewModel.contentLiveData.value.data, fragment, 1),
                )
                AnalyticsTracker.track(event)
                // With a safe cast, an activity that is not an EventSink still gets the event
                // tracked but no navigation.
                val activity = fragment.requireActivity() as? EventSink
                activity?.send(Direction.StringFlagDirection(recent.user.handle))
            }
            1 -> {
                with(fragment.viewModel) { // [FriendsListViewModel]
                    // Matches on the handle of the user passed to the constructor, not on the
                    // clicked model.
                    contentLiveData.removeItem(StringMatchFunction(user.handle, 1))
                }
            }
            else -> {
                val self = model as RecentUpdateModel
                val event = create(
                    AnalyticsNamespace.USER_CARD,
                    AnalyticsEvent.PROFILE,
                    UserEventFunction(user, fragment.viewModel.contentLiveData.value.data, fragment, 1),
                )
                AnalyticsTracker.track(event)
                val activity = fragment.requireActivity() as? EventSink
                activity?.send(Direction.StringFlagDirection(self.user.handle))
            }
        }
    }
}
