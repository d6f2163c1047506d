/*
 * Holds one feed entry for kotlinx.serialization: its id, permission flags and optional nested
 * user, reaction, title and thread data.
 */
package co.jaltavo.app.core.data.comments.model

import co.jaltavo.app.core.data.titles.model.TitleApi
import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

/**
 * Decoding needs id, owner, the three can flags and deleted to be present, though deleted may be
 * null; every other missing key becomes null.
 */
@Serializable
data class FeedItemDto(
    val id: Long,
    val user: UserDto? = null,
    val timestamp: String? = null,
    val owner: Boolean,
    val canReport: Boolean,
    val canDelete: Boolean,
    val canEdit: Boolean,
    val action: ActionApi? = null,
    val reply: ReplyApi? = null,
    val reactionStats: ReactionStatsDto? = null,
    val title: TitleApi? = null,
    val attribution: AttributionApi? = null,
    val context: ContextDto? = null,
    val threadId: Long? = null,
    val deleted: Boolean?,
    val placeholder: FeedItemPlaceholderDto? = null,
)
