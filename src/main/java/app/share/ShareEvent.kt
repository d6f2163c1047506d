/*
 * Pairs a share target with the content shared to it.
 */
package app.share

import co.jaltavo.app.core.model.userprofile.ShareContent
import co.jaltavo.app.core.model.userprofile.ShareTarget

data class ShareEvent(
    val target: ShareTarget,
    val content: ShareContent,
)
