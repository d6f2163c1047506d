/*
 * Serializable wrapper carrying one category name as a plain string.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class TopCategoryDto(val category: String)
