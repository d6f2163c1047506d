/*
 * Holds one comment's text, spoiler flag and author as decoded from JSON; each field defaults to
 * null when its key is absent.
 */
package co.jaltavo.app.core.data.comments.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopCommentDto(
	@SerialName("comment")
	val comment: String? = null,
	@SerialName("spoiler")
	val spoiler: Boolean? = null,
	@SerialName("user")
	val user: UserDto? = null
)
