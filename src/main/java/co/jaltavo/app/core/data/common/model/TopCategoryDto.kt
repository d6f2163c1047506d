/*
 * Serializable pair of a top category string id and its integer position.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class TopCategoryDto(
    val id: String,
    val position: Int,
)
