/*
 * Screen state: no email error and a disabled button by default.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

data class ResetPasswordState(
    val emailError: String? = null,
    val isButtonEnabled: Boolean = false,
)
