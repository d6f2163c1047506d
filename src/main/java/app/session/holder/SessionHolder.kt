/*
 * Holds a SessionRepository, exposed as sessionController, and contains no logic.
 */
package app.session.holder

import app.auth2.SessionRepository

class SessionHolder(val sessionController: SessionRepository)
