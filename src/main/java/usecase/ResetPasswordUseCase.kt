package usecase

import passwordrepository.ResetPasswordRepository

/**
 * Sets a new password with the token from the reset link.
 */
class ResetPasswordUseCase(val repository: ResetPasswordRepository)
