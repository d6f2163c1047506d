/*
 * Shows the sign-up welcome screen on top of BaseSignOnFragment. It supplies the layout, the
 * WelcomeViewModel and the SIGN_UP analytics values, and it hands the base class the views to
 * wire, returning null for the email container and the email, phone and Google-less button slots.
 * onViewCreated fills in the legal text with tracked links and loads the logo. Sign-in start and
 * success do nothing here, while a failed sign-in navigates to the profile birthday step.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignUpBinding
import co.jaltavo.app.feature.welcome.ui.signon.BaseSignOnFragment
import co.jaltavo.app.feature.welcome.ui.signon.LegalTextBuilder
import co.jaltavo.app.feature.welcome.ui.signon.WelcomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWelcomeFragment : BaseSignOnFragment(R.layout.fragment_sign_up) {

    private val binding by viewBinding(FragmentSignUpBinding::bind)

    override val viewModel: WelcomeViewModel by viewModel()

    override val analyticsScreenName = AnalyticsScreenName.SIGN_UP

    override val analyticsNamespace: AnalyticsNamespace
        get() = AnalyticsNamespace.SIGN_UP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each legal link gets its own analytics event, built for the SIGN_UP screen with that
        // link's label.
        binding.nameText.text = LegalTextBuilder(
            requireContext(),
            buildAnalyticsEvent(AnalyticsScreenName.SIGN_UP, getString(R.string.terms_service)),
            buildAnalyticsEvent(AnalyticsScreenName.SIGN_UP, getString(R.string.privacy_policy)),
            buildAnalyticsEvent(AnalyticsScreenName.SIGN_UP, getString(R.string.age_limit)),
        )

        // Without LinkMovementMethod, the links inside the legal text would not respond to taps.
        binding.nameText.movementMethod = LinkMovementMethod.getInstance()
        binding.logo.loadResourceImage(R.drawable.flip_icon)
    }

    override fun getEmailContainer(): LinearLayout? = null

    override fun getEmailButton(): Button? = null

    override fun getPhoneContainer(): LinearLayout = binding.googleButton

    override fun getPhoneButton(): Button? = null

    /**
     * Returns the same instance as viewModel, so the base class and this fragment share one
     * WelcomeViewModel.
     */
    override val signOnViewModel: WelcomeViewModel get() = viewModel

    override fun getSnapchatContainer(): LinearLayout = binding.snapchatButton

    override fun getGoogleButton(): Button = binding.signInButton

    override fun onSignInStarted() {
        // Do nothing
    }

    override fun onSignInSucceeded() {
        // Do nothing
    }

    override fun onSignInFailed() {
        findNavController().navigate(SignUpWelcomeDirections.toOpenFlipProfileBirthday())
    }
}
