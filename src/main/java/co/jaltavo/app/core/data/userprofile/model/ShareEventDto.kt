/*
 * Holds one share event as a kotlinx-serializable value: the ShareTarget it went to and the
 * ShareContent that was shared.
 */
package co.jaltavo.app.core.data.userprofile.model

import co.jaltavo.app.core.model.userprofile.ShareContent
import co.jaltavo.app.core.model.userprofile.ShareTarget
import kotlinx.serialization.Serializable

@Serializable
data class ShareEventDto(
    val target: ShareTarget,
    val content: ShareContent,
)
