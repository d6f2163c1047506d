/*
 * Serializable request body that carries only the phone number to verify.
 */
package co.jaltavo.app.core.data.phoneverification.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestPhoneVerificationBody(
    val phoneNumber: String,
)
