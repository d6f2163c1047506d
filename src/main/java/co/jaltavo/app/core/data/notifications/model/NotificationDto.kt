/*
 * Models one notification for kotlinx.serialization: only id, timestamp and type are required, and
 * every other property defaults to null when its key is absent.
 */
package co.jaltavo.app.core.data.notifications.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    val id: Long,
    val timestamp: String,
    val type: String,
    val user: UserDto? = null,
    val title: TitleStubDto? = null,
    val description: String? = null,
    @SerialName("feed") val feedStubDto: FeedStubDto? = null,
    @SerialName("badge") val badgeStubApi: BadgeStubApi? = null,
    @SerialName("mention") val mentionStubApi: MentionStubApi? = null,
    val queueScoreBenefit: Int? = null,
    val feedReaction: FeedReactionDto? = null,
    @SerialName("note") val noteStubDto: NoteStubDto? = null,
    @SerialName("owner") val ownerDto: OwnerDto? = null,
)
