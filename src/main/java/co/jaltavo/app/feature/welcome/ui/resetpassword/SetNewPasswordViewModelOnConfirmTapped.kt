/*
 * Confirms a reset by sending the view model's password and token to the repository and returning
 * its Result2.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import result.Result2

class SetNewPasswordViewModelOnConfirmTapped(
    private val viewModel: SetNewPasswordViewModel
) {

    suspend operator fun invoke(): Result2<Unit> {
        return viewModel.resetPasswordUseCase.repository.resetPassword(
            viewModel.password,
            viewModel.token,
        )
    }
}
