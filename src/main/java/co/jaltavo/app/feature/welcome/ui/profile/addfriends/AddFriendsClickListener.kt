/*
 * Handles clicks on the add-friends list, and the kind given at construction picks the behaviour.
 * With kind 0 the click is on a user row. The clicked user is found among the loaded contacts, and
 * if it has both an id and a relationship status, two UserUpdateFunction objects go to the
 * contacts content: one built from the id and one from the status. Any other kind treats the click
 * as one on the empty-feed view. It logs a share-profile event and opens the share screen for the
 * current user.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.core.ui.user.UserItemView
import co.jaltavo.app.core.ui.view.EmptyFeedView
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel
import co.jaltavo.app.feature.welcome.WelcomeNavDirections
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel

class AddFriendsClickListener(
    private val fragment: AddFriendsFragment,
    private val kind: Int,
) : OnModelClickListener<EpoxyModel<*>, Any?> {
    override fun onClick(model: EpoxyModel<*>, parentView: Any?, clickedView: View, position: Int) {
        when (kind) {
            0 -> {
                // These casts throw if a kind 0 listener is attached to anything other than a user
                // item model and its view.
                model as UserItemViewModel
                parentView as UserItemView
                val contacts = fragment.addFriendsViewModel.contacts
                val clickedUser = model.user()
                // Look up the clicked user among the loaded contacts
                val user = contacts.state.items?.firstOrNull { it == clickedUser }
                val id = user?.id
                val status = user?.relationship?.status
                // If the user is not among the loaded items, or lacks an id or status, no update
                // is sent.
                if (id != null && status != null) {
                    contacts.updateItems(
                        UserUpdateFunction(
                            value = id,
                            kind = 0
                        ),
                        UserUpdateFunction(
                            value = status,
                            kind = 1
                        )
                    )
                }
            }
            else -> {
                // A listener of any kind other than 0 must be attached to the empty-feed model and
                // view, or these casts throw.
                model as EmptyFeedViewModel
                parentView as EmptyFeedView
                AnalyticsTracker.logEvent(
                    ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.SHARE_PROFILE)
                )
                fragment.findNavController().navigate(
                    WelcomeNavDirections
                        .openShare(ShareParams.Me)
                )
            }
        }
    }
}
