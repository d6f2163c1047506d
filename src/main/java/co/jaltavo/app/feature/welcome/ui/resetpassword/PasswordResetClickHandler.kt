/*
 * Turns reset-password taps into navigation events, chosen by operation: 0 runs on a
 * ResetPasswordViewModel and posts directions to the link-sent screen, and every other operation
 * runs on a PasswordResetFragment and posts the global login action. Both branches give the
 * directions to the view model's pendingEvent instead of navigating directly.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.welcome.R

/**
 * Navigation callbacks of the reset password flow, selected by [operation].
 */
class PasswordResetClickHandler(
    private val target: Any,
    private val operation: Int,
) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? {
        return when (operation) {
            0 -> {
                args as Unit
                with(target as ResetPasswordViewModel) {
                    val title = stringProvider.getString(R.string.title_check_your_inbox)
                    // The description string is a format pattern filled with the view model's
                    // email, so the subtitle includes that address.
                    val subtitle = String.format(
                        stringProvider.getString(R.string.description_start_the_password_reset),
                        email,
                    )
                    pendingEvent.setLiveDataValue(
                        ResetPasswordFragmentDirections.OpenLinkSentFragment(
                            title, subtitle, AnalyticsScreenName.RESET_PASSWORD_2,
                        ),
                    )
                }
                Unit
            }
            else -> {
                // Any operation other than 0 ends up here, and args must be a View or the cast
                // throws ClassCastException.
                args as View
                val navigationEvents = (target as PasswordResetFragment).viewModel.pendingEvent
                navigationEvents.setLiveDataValue(
                    ActionOnlyNavDirections(R.id.action_global_loginFragment),
                )
                Unit
            }
        }
    }
}
