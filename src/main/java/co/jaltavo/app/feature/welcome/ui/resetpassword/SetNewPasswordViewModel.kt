/*
 * Drives the set-new-password screen: it holds observable screen state, runs the confirm request
 * through the base launcher with handler lambdas, and queues navigation events.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import app.mentions.StringResolver
import usecase.ResetPasswordUseCase
import app.lookup.ResourceLookup

public class SetNewPasswordViewModel(
    internal val resetPasswordUseCase: ResetPasswordUseCase,
    internal val passwordValidator: ResourceLookup,
    internal val stringProvider: StringResolver,
    internal val token: String,
) : BaseViewModel() {

    internal val _passwordState = MutableLiveData(SetNewPasswordState())
    /**
     * Observers see only changed states; because the state is a data class, an equal copy does not
     * re-emit.
     */
    public val passwordState: LiveData<SetNewPasswordState> = _passwordState.distinctUntilChanged()

    internal var password = ""

    public fun onConfirmTapped() {
        // A fresh handler for each tap, bound to this view model so its lambdas can update state
        // and events.
        val handler = SetNewPasswordErrorHandler(this)
        launchRequest(
            { SetNewPasswordViewModelOnConfirmTapped(this)() },
            handler.onSuccess,
            handler.onError,
            true,
        )
    }

    public fun requestNewPassword() {
        // Navigation action id of the welcome graph directions
        pendingEvent.setLiveDataValue(ActionOnlyNavDirections(2131362720))
    }
}
