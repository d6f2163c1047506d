package app.result2

import co.jaltavo.app.core.model.titles.Reaction

/**
 * Both newReaction and message may be null; consumers must handle either being absent.
 */
data class UpdateReactionResult(
    val titleId: String,
    val newReaction: Reaction?,
    val message: String?,
)
