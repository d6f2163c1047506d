/*
 * Serializes to a JSON object with a single "code" key and is visible only within its module.
 */
package co.jaltavo.app.core.data.token.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetAccessTokenFromAuthorizationTokenBody(
    @SerialName("code")
    val code: String,
)
