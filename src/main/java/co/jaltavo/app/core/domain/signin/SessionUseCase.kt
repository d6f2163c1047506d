package co.jaltavo.app.core.domain.signin

import app.auth2.SessionRepository

/**
 * Use Case for determining the current signed in state.
 */
class SessionUseCase(private val sessionRepository: SessionRepository) {

}
