/*
 * Serialized request body for sendResetPasswordEmail, where username holds the user's email
 * address.
 */
package co.jaltavo.app.core.data.resetpassword.model

import kotlinx.serialization.Serializable

@Serializable
data class SendResetPasswordEmailBody(
    val username: String,
)
