package co.jaltavo.app.core.domain.signin

import app.auth2.SessionRepository

/**
 * Signs in with a phone number and its SMS verification code; the session keeps the token.
 */
class SignInWithPhoneUseCase(val repository: SessionRepository)
