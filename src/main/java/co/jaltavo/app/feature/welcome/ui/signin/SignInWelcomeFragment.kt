/*
 * Builds the sign-in welcome screen on BaseSignOnFragment. It supplies the screen's buttons and
 * WelcomeViewModel through the base's overridable getters. It also binds an extra Apple button to
 * SignOnActionHandler kind 4 and loads a logo. Sign-in start, success and failure each navigate to
 * a fixed action id. No email container is supplied.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.ImageUtils
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignInBinding
import co.jaltavo.app.feature.welcome.ui.signon.BaseSignOnFragment
import co.jaltavo.app.feature.welcome.ui.signon.SignOnActionHandler
import co.jaltavo.app.feature.welcome.ui.signon.WelcomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SignInWelcomeFragment : BaseSignOnFragment(R.layout.fragment_sign_in) {
    override val analyticsNamespace: AnalyticsNamespace = AnalyticsNamespace.SIGN_IN
    override val analyticsScreenName: AnalyticsScreenName = AnalyticsScreenName.SIGN_IN

    /**
     * Provided by Koin; signOnViewModel returns this same instance.
     */
    override val viewModel: WelcomeViewModel by viewModel()

    /**
     * The button getters read through this binding on each call rather than caching the views.
     */
    private val binding by viewBinding(FragmentSignInBinding::bind)

    val appleButton: LinearLayout
        get() = binding.appleButton
    override fun getEmailButton(): Button = binding.emailButton
    override fun getGoogleButton(): LinearLayout = binding.googleButton
    override fun getPhoneButton(): Button = binding.phoneButton
    val signUpButton: Button
        get() = binding.signUpButton
    val snapchatButton: LinearLayout
        get() = binding.snapchatButton

    override val signOnViewModel: WelcomeViewModel get() = viewModel

    // The sign-up button takes the place the base gives the phone container: it opens sign-up.
    override fun getPhoneContainer(): Button = signUpButton

    override fun getSnapchatContainer(): LinearLayout = snapchatButton

    /**
     * Returns null because this layout supplies no email container.
     */
    override fun getEmailContainer(): LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo is set from a fixed drawable resource id.
        ImageUtils.loadResourceImage(binding.logo, 2131231236)
        appleButton.bind(SignOnActionHandler(this, 4))
    }

    /**
     * Each sign-in outcome navigates by its own fixed action id rather than through generated
     * directions.
     */
    override fun onSignInStarted() {
        findNavController().navigate(ActionOnlyNavDirections(2131362720))
    }

    override fun onSignInSucceeded() {
        findNavController().navigate(ActionOnlyNavDirections(2131362721))
    }

    override fun onSignInFailed() {
        findNavController().navigate(ActionOnlyNavDirections(2131362725))
    }
}
