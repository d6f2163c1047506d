/*
 * Serializable page of notifications that pairs the list of NotificationDto items with a
 * MetaResponse from the titles model.
 */
package co.jaltavo.app.core.data.notifications.model

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
    @SerialName("data")
    val data: List<NotificationDto>,
    @SerialName("meta")
    val meta: MetaResponse
)
