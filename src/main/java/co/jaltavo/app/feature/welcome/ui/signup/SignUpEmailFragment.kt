/*
 * Adapts the shared email sign-on fragment for account creation by overriding only its
 * Koin-injected view model, analytics screen name, title, hint and button text, and it turns off
 * the forgot-password option.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.ui.signon.SignOnEmailFragment
import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpEmailFragment : SignOnEmailFragment() {

    override val viewModel: SignUpEmailViewModel by viewModel()

    override val screenName: AnalyticsScreenName
        get() = AnalyticsScreenName.SIGN_UP_EMAIL_CREATE_ACCOUNT

    override val titleRes: Int
        get() = R.string.sign_up_title

    override val emailHintRes: Int
        get() = R.string.user_email_hint

    override val buttonTextRes: Int
        get() = R.string.sign_up_button

    override val shouldShowForgotPassword: Boolean
        get() = false
}
