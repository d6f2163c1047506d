/*
 * Decodes a reaction whose reactionId also accepts the "id" key when reading JSON.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class FeedReactionApi(
    @JsonNames("id") val reactionId: String
)
