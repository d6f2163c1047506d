/*
 * Links the email sign-on fragment to its view model. The click path hides the keyboard when an
 * activity is attached, then submits the view model's stored email and password. The render path
 * copies the field errors and the button state onto the bound views.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.ui.extensions.hideKeyboard

/**
 * Callbacks of [SignOnEmailFragment]; [id] 0 handles the sign-in click, any other value renders a [SignOnEmailState].
 */
internal class SignOnEmailHandler(
  val fragment: SignOnEmailFragment,
  val id: Int
) : (Any?) -> Unit {

  override fun invoke(o: Any?) {
    when (id) {
      0 -> {
        val activity = fragment.activity
        if (activity != null) {
          activity.hideKeyboard(null)
        }
        val viewModel = fragment.viewModel
        viewModel.signIn(viewModel.email, viewModel.password)
      }
      else -> {
        // o must be a SignOnEmailState here, or the cast throws.
        val state = o as SignOnEmailState
        val binding = fragment.binding
        binding.emailInputLayout.error = state.emailError
        binding.passwordInputLayout.error = state.passwordError
        binding.button.isEnabled = state.isButtonEnabled
      }
    }
  }
}
