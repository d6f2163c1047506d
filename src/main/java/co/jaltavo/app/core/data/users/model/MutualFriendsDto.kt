/*
 * Serializable pairing of a mutual-friend count with a list of users.
 */
package co.jaltavo.app.core.data.users.model

import kotlinx.serialization.Serializable

@Serializable
data class MutualFriendsDto(
    val count: Int,
    val users: List<UserDto>,
)
