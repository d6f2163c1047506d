/*
 * Serializable record pairing ids with optional comment text, spoiler and deletion flags, an owner
 * handle and optional reaction data.
 */
package co.jaltavo.app.core.data.notifications.model

import co.jaltavo.app.core.data.comments.model.ContextDto
import co.jaltavo.app.core.data.comments.model.ReactionStatsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key context decodes into myReaction, and both reactionStats and myReaction fall back to null
 * when absent.
 */
@Serializable
data class FeedStubDto(
    val id: Long,
    val threadId: Long,
    val comment: String?,
    val spoiler: Boolean,
    val deleted: Boolean,
    val commentDeleted: Boolean,
    val threadOwnerHandle: String,
    val reactionStats: ReactionStatsDto? = null,
    @SerialName("context")
    val myReaction: ContextDto? = null,
    val replyCount: Int?,
    val liked: Boolean?,
    val likedCount: Int?,
)
