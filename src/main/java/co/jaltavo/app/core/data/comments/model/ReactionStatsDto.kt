/*
 * Decodes reaction totals; count defaults to 0 when missing, but reactions has no default and must
 * be present.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class ReactionStatsDto(
    val count: Int = 0,
    val reactions: List<ReactionSumDto>
)
