/*
 * Serializable error body; errorDescription is read from the error_description key.
 */
package co.jaltavo.app.core.data.base.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: String,
    @SerialName("error_description") val errorDescription: String
)
