/*
 * Keeps a session repository in one public, read-only property and has no methods.
 */
package co.jaltavo.app.core.domain.welcome

import app.auth2.SessionRepository

class SessionRepositoryHolder(
    val sessionControllerRepository: SessionRepository
)
