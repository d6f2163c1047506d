/*
 * Kinds of verification a User's verificationType can hold.
 */
package co.jaltavo.app.core.model.users

enum class VerificationType {
    QUEUE_VERIFIED,
    QUEUE_PLUS
}
