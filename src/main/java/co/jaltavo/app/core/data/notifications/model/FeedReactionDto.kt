/*
 * Serializable feed reaction; id and emoji have no defaults, so default decoding requires both
 * keys, though emoji may be null.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedReactionDto(
    val id: String,
    val reactionId: String? = null,
    val emoji: String?,
    val count: Int? = null,
    val enabled: Boolean? = null,
    val timestamp: String? = null,
)
