package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.common.error.ErrorType

class SetNewPasswordErrorHandler(
    private val viewModel: SetNewPasswordViewModel,
) {

    val onSuccess: (Unit) -> Unit = {
        // Navigation action id of the set-new-password directions
        viewModel.navigateTo(
            ActionOnlyNavDirections(2131362692),
        )
    }

    /**
     * Only EXISTING_PASSWORD is handled here, by showing its title as the field error and
     * returning true. Any other type returns false.
     */
    val onError: (ErrorType) -> Boolean = { errorType ->
        val continueTracking = if (errorType == ErrorType.EXISTING_PASSWORD) {
            viewModel._passwordState.value = viewModel._passwordState.value?.copy(
                passwordError = viewModel.stringProvider.getString(errorType.titleId),
            )
            true
        } else {
            false
        }
        continueTracking
    }
}
