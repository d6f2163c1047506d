/*
 * Drives the phone sign-in screen as one class switched on kind. Kind 0 clears the last error and
 * submits the entered number. Any other kind sets or clears the field's error from a nullable
 * message resource id.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/** Callbacks of [SignInPhoneFragment], selected by [kind]. */
internal class SignInPhoneFragmentCallback(
    private val fragment: SignInPhoneFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(fragment.viewModelLazy.value) {
            // When the field's text is null, nothing is submitted.
            fragment.binding.phoneLayout.text?.let {
                phoneLoginResult.setLiveDataValue(null)
                // On success, kind 2 opens phone verification. On failure,
                // SignInAppleResultCallback kind 1 posts the error message.
                launchRequest(
                    request = { signInWithPhoneUseCase(it) },
                    success = SignInEmailSubmitCallback(this, it, 2),
                    failure = SignInAppleResultCallback(this, 1),
                    resetFlow = true,
                )
            }
            Unit
        }
        else -> fragment.binding.phoneLayout.setError(args as Int?)
    }
}
