package usecase

import signup.SignUpRepository

/**
 * Signs up with e-mail and password; redirectUrl is the target_uri the verification e-mail links
 * back to.
 */
class SignUpWithEmailUseCase(
    val repository: SignUpRepository,
    val redirectUrl: String,
)
