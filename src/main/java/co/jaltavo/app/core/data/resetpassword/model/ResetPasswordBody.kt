/*
 * Serialized request body for resetPassword, pairing the new password (value) with its reset
 * token.
 */
package co.jaltavo.app.core.data.resetpassword.model

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordBody(
    val value: String,
    val token: String,
)
