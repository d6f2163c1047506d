/*
 * Exception that carries only a message and has no extra fields or behaviour.
 */
package co.jaltavo.app.core.model.auth

class SessionExpiredException(message: String) : Exception(message)
