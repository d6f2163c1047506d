/*
 * Serializable holder for a list of suggested users as UserDto entries, plus metadata that may be
 * null.
 */
package co.jaltavo.app.core.data.userprofile.model

import co.jaltavo.app.core.data.titles.model.MetaResponse
import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedFriendsDto(
    val data: List<UserDto>,
    val meta: MetaResponse?,
)
