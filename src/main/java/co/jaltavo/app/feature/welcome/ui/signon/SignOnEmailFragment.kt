/*
 * Shared sign-on screen for email and password, where subclasses supply the view model, the
 * analytics screen name, the text resources and whether the forgot-password label shows. Once the
 * view exists, it applies those texts, focuses the email field with the keyboard up and binds the
 * button click. Edits to either field are written to the view model's email or password and then
 * validated. This happens in collectors tied to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import analytics.ScreenViewObserver
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.ViewClickBinder.bindClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.extensions.textChanges
import co.jaltavo.app.core.ui.extensions.showKeyboard
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignOnEmailBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class SignOnEmailFragment : BaseFragment(R.layout.fragment_sign_on_email) {

    abstract override val viewModel: SignOnViewModel

    abstract val screenName: AnalyticsScreenName

    abstract val titleRes: Int

    abstract val buttonTextRes: Int

    abstract val emailHintRes: Int

    abstract val shouldShowForgotPassword: Boolean

    val binding: FragmentSignOnEmailBinding by viewBinding(FragmentSignOnEmailBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Screen-view tracking follows this fragment's view lifecycle, so each subclass reports
        // under its own screenName.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(screenName))

        binding.run {
            subtitleText.setText(titleRes)
            titleText.setText(emailHintRes)
            button.setText(buttonTextRes)
            forgotPasswordLabel.isVisible = shouldShowForgotPassword

            buttonRow.apply {
                // CHANGING is not enabled by default on a LayoutTransition. Turning it on animates
                // the row's children when they move or resize for reasons other than being added
                // or removed.
                layoutTransition = LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                }
            }

            emailInput.requestFocus()
            // The keyboard is only requested while the fragment has an activity; when it is null
            // the call is skipped.
            activity?.showKeyboard()

            bindClick(button, SignOnEmailHandler(this@SignOnEmailFragment, 0))

            // Gather and observe text input changes
            val debounceMs = resources.getInteger(R.integer.debounce_ms).toLong()
            // debounce passes a value only after the text has stayed unchanged for debounceMs, so
            // a burst of keystrokes reaches validate once, with its last value.
            emailInput.textChanges()
                .debounce(debounceMs)
                .onEach {
                    viewModel.email = it
                    viewModel.validate()
                }
                .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

            passwordInput.textChanges()
                .debounce(debounceMs)
                .onEach {
                    viewModel.password = it
                    viewModel.validate()
                }
                .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

            // combine emits nothing until each input has emitted once, then pairs the latest of
            // both on every change, without any debounce.
            combine(
                emailInput.textChanges(),
                passwordInput.textChanges()
            ) { email, password -> email to password }
                .onEach { (email, password) ->
                    viewModel.email = email
                    viewModel.password = password
                    viewModel.validate()
                }
                .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        }

        with(viewModel) {
            // The field errors and the button's enabled flag follow each state (SignOnEmailHandler 1).
            observe(state, SignOnEmailHandler(this@SignOnEmailFragment, 1))
        }
    }
}
