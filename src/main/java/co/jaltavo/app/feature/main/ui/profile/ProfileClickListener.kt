/*
 * Handles clicks on profile buttons for one user, choosing the action by kind: 0 shares, 1 opens
 * badges, and any other kind opens the options sheet. Each branch logs its analytics event through
 * the fragment before it acts. The options sheet wires ProfileActionSupplier kinds 0 and 1, both
 * bound to the same user, as its report and edit callbacks.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.main.MainNavDirections as NavDirectionsFactory

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val user: User,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.trackEvent(AnalyticsEvent.SHARE, null)
                val model = fragment.profileViewModel
                val contentId = user.handle
                // The share link is built from the user's handle with a loading indicator shown,
                // and the result goes to ProfileActions(model, 2).
                model.launchRequest(
                    { model.createShareLink(contentId) },
                    ProfileActions(model, 2) as (Any?) -> Unit,
                    showLoading = true,
                )
            }

            1 -> {
                fragment.trackEvent(AnalyticsEvent.BADGE, null)
                val params = BadgeListParams(user)
                // Navigation goes through the fragment's own NavController, with BadgeListParams
                // wrapping the user.
                fragment.findNavController().navigate(NavDirectionsFactory.openBadges(params))
            }

            else -> {
                fragment.trackEvent(AnalyticsEvent.MORE_OPTIONS, null)
                // The child fragment manager ties the sheet to this fragment, and ownedByUser
                // tells the sheet whether the profile is the current user's.
                ReportOrEditBottomSheet.showUserOptions(
                    parentFragmentManager = fragment.childFragmentManager,
                    context = fragment.requireContext(),
                    ownedByUser = user.isCurrentUser,
                    reportOption = ProfileActionSupplier(
                        kind = 0,
                        fragment = fragment,
                        state = user,
                    ),
                    editOption = ProfileActionSupplier(
                        kind = 1,
                        fragment = fragment,
                        state = user,
                    ),
                )
            }
        }
    }

}
