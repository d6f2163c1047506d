package usecase

import passwordrepository.ResetPasswordRepository

/**
 * Sends the e-mail with the password-reset link.
 */
class SendResetPasswordEmailUseCase(val repository: ResetPasswordRepository)
