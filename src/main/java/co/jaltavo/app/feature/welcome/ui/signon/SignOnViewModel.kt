/*
 * Holds the email and password of a sign-on form, and validate turns them into a SignOnEmailState;
 * subclasses decide what signIn does.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.ui.BaseViewModel
import app.lookup.ResourceLookup

abstract class SignOnViewModel(
  val emailValidator: ResourceLookup,
  val passwordValidator: ResourceLookup
) : BaseViewModel() {

  val mutableState = MutableLiveData(SignOnEmailState())
  /**
   * Data class equality means that a validate with unchanged results emits nothing.
   */
  val state: LiveData<SignOnEmailState> = mutableState.distinctUntilChanged()

  var email = ""
  var password = ""

  fun validate() {
    // A blank field shows no error but keeps the button off. For example, a valid email with an
    // empty password gives no errors and a disabled button.
    val emailError = if (email.isBlank()) null else emailValidator.lookup(email).errorMessage
    val passwordError = if (password.isBlank()) null else passwordValidator.lookup(password).errorMessage
    val isButtonEnabled = email.isNotBlank() && emailError == null && password.isNotBlank() && passwordError == null
    mutableState.setValue(SignOnEmailState(emailError, passwordError, isButtonEnabled))
  }

  abstract fun signIn(email: String, password: String)
}
