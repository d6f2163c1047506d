/*
 * Serializable response holding a user list plus MetaResponse metadata.
 */
package co.jaltavo.app.core.data.users.model

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsersResponse(
    @SerialName("data") val users: List<UserDto>,
    val meta: MetaResponse,
)
