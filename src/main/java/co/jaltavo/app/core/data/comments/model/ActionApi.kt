/*
 * Serializable action on a title with reply count and spoiler flag; type defaults to null.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class ActionApi(
    val titleId: String,
    val comment: String?,
    val type: String? = null,
    val title: String,
    val replyCount: Int,
    val spoiler: Boolean
)
