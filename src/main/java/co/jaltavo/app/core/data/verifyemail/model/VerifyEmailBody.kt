/*
 * Serializable request body that sends the verification token under the JSON key token.
 */
package co.jaltavo.app.core.data.verifyemail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyEmailBody(
    @SerialName("token")
    val token: String,
)
