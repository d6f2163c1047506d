/*
 * Runs one of three zero-argument profile actions, chosen by kind. Kind 0 opens a sheet of report
 * reasons for a user, and kind 1 logs analytics and toggles blocking for that user. Any other kind
 * passes a ProfileFeedVerticalType to a ProfileFeedViewHolder's loadMoreListener. For kinds 0 and
 * 1, fragment must be a ProfileFragment and state a User.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import app.country.OptionsBottomSheet
import app.country.DialogActionListener as ProfileReasonAction

class ProfileActionSupplier(
    private val kind: Int,
    private val fragment: Any,
    private val state: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment as ProfileFragment
            OptionsBottomSheet(
                options = UserReportReason.values().map {
                    OptionsBottomSheet.Option(
                        label = fragment.getString(with(ProfileFragment) { it.reportReasonTitle() }),
                        clickListener = ProfileReasonAction(fragment, it, state as User, 4),
                    )
                },
                context = fragment.requireContext(),
            ).show()
            Unit
        }

        1 -> {
            fragment as ProfileFragment
            val user = state as User
            // The event is picked from the blocking flag as it stands before the toggle, so a user
            // with blocking true logs UNBLOCK.
            fragment.trackEvent(if (user.blocking) AnalyticsEvent.UNBLOCK else AnalyticsEvent.BLOCK, null)
            val model = fragment.profileViewModel
            model.userEventRepository.toggleBlockUser(user, null)
            Unit
        }

        else -> {
            (fragment as ProfileFeedViewHolder).loadMoreListener.invoke(
                state as co.jaltavo.app.feature.main.ui.profile.ProfileFeedVerticalType
            )
            Unit
        }
    }

}
