/*
 * Handles each verification code input. Every call stores the phone number from the arguments and
 * the current code on the view model. Once exactly six characters are entered, it starts sign-in
 * or sign-up depending on the origin passed in the navigation arguments.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

internal class PhoneVerificationFragmentObserveInputs1(
    private val fragment: PhoneVerificationFragment,
) : suspend (String) -> Unit {

    override suspend fun invoke(verificationCode: String) {
        val viewModel = fragment.viewModel
        val phoneNumber = fragment.args.phoneNumber
        val origin = PhoneVerificationFragment.Origin.fromValue(fragment.args.origin)
        viewModel.phoneNumber = phoneNumber
        viewModel.verificationCode = verificationCode
        // A complete code starts the sign-in or sign-up for the entered number
        if (verificationCode.length == 6) {
            when (origin) {
                PhoneVerificationFragment.Origin.SIGN_IN -> viewModel.signInWithPhone()
                PhoneVerificationFragment.Origin.SIGN_UP -> viewModel.signUpWithPhone()
            }
        }
    }

}
