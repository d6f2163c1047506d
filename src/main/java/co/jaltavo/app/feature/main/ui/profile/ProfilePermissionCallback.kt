/*
 * Receives the outcome of a PermissionX permission request made from ProfileFragment. When
 * PermissionX offers to send the user to settings, it calls CountryDialogs.show, but only if
 * navigateOnGrant is set. On the final result it always logs a notifications analytics event:
 * allow when every permission was granted, don't-allow otherwise. On a full grant with
 * navigateOnGrant set, it first clears the push-denied flag and then opens the swipe-with-friends
 * flow as host.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.main.OpenSwipeWithFriendsDirections
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope
import app.country.CountryDialogs

class ProfilePermissionCallback(
    private val navigateOnGrant: Boolean,
    private val fragment: ProfileFragment
) : ForwardToSettingsCallback, RequestCallback {

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        if (navigateOnGrant) {
            CountryDialogs.show(
                fragment.requireContext(),
                ProfileFragmentCallback(fragment, 16),
            )
        }
    }

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            if (navigateOnGrant) {
                // This runs before navigating, so the view model's push-denied flag is false by
                // the time the next screen opens.
                fragment.profileViewModel.setPushSystemPermissionDenied(false)
                val action = OpenSwipeWithFriendsDirections.newAction(GameType.Host)
                fragment.findNavController().navigate(action)
            }

            // This is logged on every full grant, whether or not navigation happened.
            AnalyticsTracker.logEvent(ReportingEvent(AnalyticsNamespace.NOTIFICATIONS, AnalyticsEvent.ALLOW))
        } else {
            AnalyticsTracker.logEvent(ReportingEvent(AnalyticsNamespace.NOTIFICATIONS, AnalyticsEvent.DONT_ALLOW))
        }
    }
}
