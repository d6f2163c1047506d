/*
 * Serializable request body that registers a notification registration ID, or removes it when
 * remove is true.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NotificationRegBody(
    @SerialName("registrationId")
    val registrationId: String,
    @SerialName("remove")
    val remove: Boolean,
    @SerialName("platform")
    val platform: String
) {
    companion object {
        /**
         * Constant value meant for the platform field.
         */
        const val PLATFORM = "ANDROID"
    }
}
