/*
 * Serializable tally pairing a reaction id and emoji; count decodes as zero when absent.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class ReactionSumDto(
    val reactionId: String,
    val emoji: String,
    val count: Int = 0,
)
