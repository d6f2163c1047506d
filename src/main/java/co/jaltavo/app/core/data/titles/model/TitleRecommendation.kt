/*
 * Serializable value holding one recommendation's handle and state as plain strings.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class TitleRecommendation(
    val handle: String,
    val state: String,
)
