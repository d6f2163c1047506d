/*
 * A user event type, with share details defaulting to null.
 */
package app.share

import co.jaltavo.app.core.model.userprofile.UserEventType

data class UserEvent(
    val type: UserEventType,
    val shareEvent: ShareEvent? = null,
)
