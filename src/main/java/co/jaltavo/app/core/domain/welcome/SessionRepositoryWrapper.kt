/*
 * Wraps a session repository in one public, read-only property and adds nothing else.
 */
package co.jaltavo.app.core.domain.welcome

import app.auth2.SessionRepository

class SessionRepositoryWrapper(
    val sessionControllerRepository: SessionRepository
)
