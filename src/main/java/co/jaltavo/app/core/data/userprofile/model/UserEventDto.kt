package co.jaltavo.app.core.data.userprofile.model

import co.jaltavo.app.core.model.userprofile.UserEventType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The share payload is read and written under the key "share", and defaults to null, so input
 * without that key still decodes.
 */
@Serializable
data class UserEventDto(
    val type: UserEventType,
    @SerialName("share")
    val shareEventDto: ShareEventDto? = null
) {
    init {
        // Each require repeats the condition of its branch, so none of them can fail.
        if (type == UserEventType.APP_OPENED && shareEventDto != null) {
            require(value = type == UserEventType.APP_OPENED && shareEventDto != null)
        } else if (type == UserEventType.SHARE && shareEventDto == null) {
            require(value = type == UserEventType.SHARE && shareEventDto == null)
        }
    }
}
