package app.result2

import co.jaltavo.app.core.model.titles.Reaction

/**
 * Both reaction and message may be null; consumers must handle either being absent.
 */
data class UpdateReactionResult(
    val titleId: String,
    val reaction: Reaction?,
    val message: String?,
)
