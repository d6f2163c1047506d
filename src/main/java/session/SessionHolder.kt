/*
 * Carries one SessionRepository, exposed as a read-only public property.
 */
package session

import app.auth2.SessionRepository

class SessionHolder(val sessionRepository: SessionRepository)
