package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.lookup.ResourceLookup
import app.mentions.StringResolver
import result.Result2
import usecase.SendResetPasswordEmailUseCase

class ResetPasswordViewModel(
    val stringProvider: StringResolver,
    val emailValidator: ResourceLookup,
    private val sendResetPasswordEmailUseCase: SendResetPasswordEmailUseCase,
) : BaseViewModel() {

    /**
     * SingleLiveEvent delivers each dialog request once.
     */
    val showConfirmDialog = SingleLiveEvent<Unit>()

    var email: String = ""
        private set

    private val mutableState = MutableLiveData(ResetPasswordState())
    /**
     * Consecutive equal states are dropped by data-class equality, so observers skip identical
     * updates.
     */
    val state: LiveData<ResetPasswordState> = mutableState.distinctUntilChanged()

    fun onEmailChanged(email: String) {
        this.email = email
        // A blank field shows no error, but the button below still stays disabled for it.
        val emailError = if (email.isBlank()) null else emailValidator.lookup(this.email).errorMessage
        val isButtonEnabled = this.email.isNotBlank() && emailError == null
        mutableState.value = ResetPasswordState(emailError, isButtonEnabled)
    }

    /**
     * This uses the last email from onEmailChanged, which can lag the field by the debounce delay.
     */
    suspend fun onResetPasswordConfirmed(): Result2<Unit> =
        sendResetPasswordEmailUseCase.repository.sendResetPasswordEmail(email)

    /** Sends the reset e-mail once the dialog is confirmed; [onSuccess] opens the link-sent screen. */
    fun onResetPasswordConfirmed(onSuccess: (Any?) -> Any?) =
        launchRequest({ onResetPasswordConfirmed() }, { onSuccess(it) })

}

/** The event the confirm button fires and the screen answers with the confirm dialog. */
val ResetPasswordViewModel.navigationEvents get() = showConfirmDialog

/** The dialog's confirm button: the reset password screen's listener of action 0. */
typealias PasswordActionHandler = ResetPasswordClickListener
