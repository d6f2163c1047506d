/*
 * Binds the set-new-password screen to its view model: one lambda renders state onto the input
 * error and submit button, and two forward taps to view model actions.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.view.View

class SetNewPasswordCallbacks(
    private val fragment: SetNewPasswordFragment,
) {

    val passwordStateObserver: (SetNewPasswordState) -> Unit = { passwordState ->
        fragment.binding.textInputLayout.setError(passwordState.passwordError)
        fragment.binding.submitButton.isEnabled = passwordState.isButtonEnabled
    }

    val submitPassword: (View) -> Unit = {
        fragment.viewModelInstance.onConfirmTapped()
    }

    val requestNewPassword: (View) -> Unit = {
        fragment.viewModelInstance.requestNewPassword()
    }

}
