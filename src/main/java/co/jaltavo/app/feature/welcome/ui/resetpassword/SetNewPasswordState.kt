/*
 * Screen state holding optional error text and submit enablement; defaults are no error and
 * disabled.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

data class SetNewPasswordState(
    val passwordError: String? = null,
    val isButtonEnabled: Boolean = false,
)
