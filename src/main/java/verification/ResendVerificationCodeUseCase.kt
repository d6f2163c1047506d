package verification

import app.auth2.SessionRepository

/**
 * Asks the backend to send the SMS verification code to the phone number again.
 */
class ResendVerificationCodeUseCase(val repository: SessionRepository)
