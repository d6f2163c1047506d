package signup

import app.auth2.SessionRepository

/**
 * Signs up with a phone number and its SMS verification code; the session keeps the token.
 */
class SignUpWithPhoneUseCase(val repository: SessionRepository)
