/*
 * Serializable owner record in which profilePictureId may be null and is sent separately from the
 * hasProfilePicture flag.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerDto(
    @SerialName("id")
    val id: String,
    @SerialName("hasProfilePicture")
    val hasProfilePicture: Boolean,
    @SerialName("profilePictureId")
    val profilePictureId: String?
)
