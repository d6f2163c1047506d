/*
 * An immutable snapshot of the email form's errors and whether sign-in is enabled.
 */
package co.jaltavo.app.feature.welcome.ui.signon

data class SignOnEmailState(
  val emailError: String? = null,
  val passwordError: String? = null,
  val isButtonEnabled: Boolean = false
)
