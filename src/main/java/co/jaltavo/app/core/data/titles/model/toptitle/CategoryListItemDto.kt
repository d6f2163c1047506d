/*
 * Holds one decoded category list with its title references.
 */
package co.jaltavo.app.core.data.titles.model.toptitle

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.Serializable

/**
 * Only category and titles lack defaults; the other fields become null when absent.
 */
@Serializable
data class CategoryListItemDto(
    val category: String,
    val streamingProvider: String? = null,
    val titles: List<CategoryTitleReferenceDto>,
    val meta: MetaResponse? = null,
)
