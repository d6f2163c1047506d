/*
 * Serializable update body; comment travels under the JSON key review, and spoiler defaults to
 * false.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FeedUpdateBody(
    @SerialName("review") val comment: String?,
    val spoiler: Boolean = false
)
