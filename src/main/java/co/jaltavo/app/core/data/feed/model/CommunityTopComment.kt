/*
 * Serializable model pairing comment text with its author's UserDto and a spoiler flag.
 */
package co.jaltavo.app.core.data.feed.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing spoiler key decodes as false; an absent comment or user fails decoding.
 */
@Serializable
data class CommunityTopComment(
    @SerialName("spoiler") val spoiler: Boolean = false,
    @SerialName("comment") val comment: String,
    @SerialName("user") val user: UserDto,
)
