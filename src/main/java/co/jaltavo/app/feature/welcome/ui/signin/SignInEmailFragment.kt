/*
 * Adapts the shared email sign-on screen for signing in. It supplies the analytics screen name,
 * title, hint and button text, and turns on the forgot-password option. In onViewCreated it
 * connects the forgot-password click and the view model's error and profile-loaded events to
 * SignInEmailFragmentCallback, which receives kind 0, 1 or 2 to tell them apart.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.ui.signon.SignOnEmailFragment
import navargs.SignInEmailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInEmailFragment : SignOnEmailFragment() {

    /**
     * This overrides the base view model, so the shared screen's signIn call runs
     * SignInEmailViewModel's chained sign-in requests.
     */
    override val viewModel by viewModel<SignInEmailViewModel>()

    val args by navArgs<SignInEmailFragmentArgs>()

    override val screenName = AnalyticsScreenName.SIGN_IN_EMAIL
    override val titleRes = R.string.sign_in_welcome_back_title
    override val emailHintRes = R.string.sign_in_email_field_hint
    override val buttonTextRes = R.string.sign_in_continue_button_title
    override val shouldShowForgotPassword = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base screen setup runs before the sign-in-specific wiring below.
        super.onViewCreated(view, savedInstanceState)

        ViewClickBinder.bind(binding.forgotPasswordLabel, SignInEmailFragmentCallback(this, 0))

        observe(viewModel.errorMessageEvent) { SignInEmailFragmentCallback(this, 1)(it) }

        // Leaving for the main flow waits for the profile to load, not just for sign-in to
        // finish.
        observe(viewModel.profileLoadedEvent) { SignInEmailFragmentCallback(this, 2)(it) }
    }
}
