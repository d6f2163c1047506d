/*
 * Serializable wrapper that holds a list of UserDto values under the field users.
 */
package co.jaltavo.app.core.data.userprofile.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

@Serializable
data class SyncContactsResponse(
    val users: List<UserDto>,
)
