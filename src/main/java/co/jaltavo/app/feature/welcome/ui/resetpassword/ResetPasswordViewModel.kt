package co.jaltavo.app.feature.welcome.ui.resetpassword

import co.jaltavo.app.core.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import result.Result2
import usecase.SendResetPasswordEmailUseCase

class ResetPasswordViewModel (
    private val emailValidator: EmailValidator,
    private val sendResetPasswordEmailUseCase: SendResetPasswordEmailUseCase,
    private val mutableState: MutableStateFlow<ResetPasswordState2> = MutableStateFlow(ResetPasswordState2())
) : BaseViewModel() {

    val state = mutableState

    var email: String = ""
        private set

    fun onEmailChanged(email: String) {
        this.email = email
        // A blank field shows no error, but the button below still stays disabled for it.
        val emailError = if (email.isBlank()) null else emailValidator.validate(this.email).error
        val isButtonEnabled = this.email.isNotBlank() && emailError == null
        mutableState.value = ResetPasswordState2(emailError, isButtonEnabled)
    }

    /**
     * This uses the last email from onEmailChanged, which can lag the field by the debounce delay.
     */
    suspend fun onResetPasswordConfirmed(): Result2<Unit> =
        sendResetPasswordEmailUseCase.repository.resetPassword(email)

}
