/*
 * Serializable request body whose only field, the reply text, is sent as comment.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationReplyBody(
    @SerialName("comment")
    val comment: String
)
