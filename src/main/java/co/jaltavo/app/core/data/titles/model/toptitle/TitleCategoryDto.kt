/*
 * Serializable category record. Only category and position have no defaults, so decoding fails if
 * either key is missing, though category may be an explicit null.
 */
package co.jaltavo.app.core.data.titles.model.toptitle

import kotlinx.serialization.Serializable

@Serializable
data class TitleCategoryDto(
    val id: String? = null,
    val category: String?,
    val numeration: String? = null,
    val name: String? = null,
    val position: Int,
    val statusBadgeVisible: Boolean? = null,
    val imageName: String? = null
)
