/*
 * Decodes a JSON token response by mapping its snake_case keys to properties; every field is
 * non-null with no default, so a missing key fails decoding.
 */
package co.jaltavo.app.core.data.token.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAccessTokenFromAuthorizationResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("scope")
    val scope: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("id_token")
    val idToken: String,
)
