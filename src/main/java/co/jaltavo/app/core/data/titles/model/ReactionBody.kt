/*
 * Serializable reaction payload; comment and handle may be null, spoiler defaults false.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
class ReactionBody(
    val action: String,
    val comment: String?,
    val relatedUserHandle: String?,
    val spoiler: Boolean = false,
)
