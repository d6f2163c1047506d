/*
 * Serializable request body pairing a title id and action string with an optional comment and
 * spoiler flag.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class ActionBody(
    val titleId: String,
    val action: String,
    val comment: String? = null,
    val spoiler: Boolean? = null
)
