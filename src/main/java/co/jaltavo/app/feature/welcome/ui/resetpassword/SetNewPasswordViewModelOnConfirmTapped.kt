package co.jaltavo.app.feature.welcome.ui.resetpassword

import result.DataResult

class SetNewPasswordViewModelOnConfirmTapped(
    private val viewModel: SetNewPasswordViewModel
) {

    /**
     * Sends the password and token currently held by the view model, and passes the repository
     * result back unchanged.
     */
    suspend operator fun invoke(): DataResult<Unit> {
        return viewModel.resetPasswordUseCase.repository.resetPassword(
            viewModel.password,
            viewModel.token,
        )
    }
}
