/*
 * Serialized shape of the user info response; an absent features list decodes as empty.
 */
package co.jaltavo.app.core.data.userinfo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserInfoResponse(
    val features: List<String> = emptyList(),
    @SerialName("email_verified")
    val emailVerified: String?,
)
