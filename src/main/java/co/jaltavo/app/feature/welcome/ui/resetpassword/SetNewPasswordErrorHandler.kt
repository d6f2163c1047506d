/*
 * Supplies the success and error lambdas for the confirm request: success queues a navigation
 * event, and an existing-password error is shown as the field error.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

class SetNewPasswordErrorHandler(
    private val viewModel: SetNewPasswordViewModel,
) {

    val onSuccess: (Any?) -> Unit = {
        // Navigation action id of the set-new-password directions
        viewModel.pendingEvent.setLiveDataValue(
            ActionOnlyNavDirections(2131362692),
        )
    }

    val onError: (ErrorType) -> Boolean = { errorType ->
        val continueTracking = if (errorType == ErrorType.EXISTING_PASSWORD) {
            // Copies the current state so only the error text changes; a null state stays null.
            viewModel._passwordState.value = viewModel._passwordState.value?.copy(
                passwordError = viewModel.stringProvider.getString(errorType.messageRes),
            )
            true
        } else {
            false
        }
        continueTracking
    }
}
