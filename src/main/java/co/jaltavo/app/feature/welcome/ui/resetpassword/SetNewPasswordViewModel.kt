package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.ui.BaseViewModel
import resources.StringProvider
import usecase.ResetPasswordUseCase
import validation.PasswordValidator

public class SetNewPasswordViewModel(
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val passwordValidator: PasswordValidator,
    internal val stringProvider: StringProvider,
    private val token: String,
) : BaseViewModel() {

    internal val _passwordState = MutableLiveData(SetNewPasswordState())
    /**
     * Observers get a state only when it differs by data-class equality, so posting an identical
     * state again does nothing.
     */
    public val passwordState: LiveData<SetNewPasswordState> = _passwordState.distinctUntilChanged()

    private var password = ""

    public fun onConfirmTapped() {
        // A new handler is made for each tap, bound to this view model.
        val handler = SetNewPasswordErrorHandler(this)
        launchRequest(
            { resetPasswordUseCase(token, password) },
            handler.onSuccess,
            handler.onError,
            true,
        )
    }

    public fun requestNewPassword() {
        // Navigation action id of the welcome graph directions
        navigateTo(ActionOnlyNavDirections(2131362720))
    }
}
