/*
 * Serializable request body pairing one default Reaction with a list of Modification entries, each
 * keyed by an itemId and a titleId.
 */
package co.jaltavo.app.core.data.titles.model

import co.jaltavo.app.core.model.titles.Reaction
import kotlinx.serialization.Serializable

@Serializable
data class BatchReactionBody(
    val defaultAction: Reaction,
    val modifications: List<Modification>,
) {
    /**
     * Every field except itemId and titleId is nullable.
     */
    @Serializable
    data class Modification(
        val itemId: Long,
        val titleId: String,
        val action: Reaction?,
        val review: String?,
        val remove: Boolean?,
        val swap: Boolean?,
        val spoiler: Boolean?,
    )
}
