/*
 * Serializable wrapper holding a single required reaction identifier string.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class ContextDto(
    val reactionId: String,
)
