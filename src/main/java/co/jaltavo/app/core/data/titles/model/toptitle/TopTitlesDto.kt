/*
 * Decodes a top-titles response into optional meta, category list items and their shared includes.
 */
package co.jaltavo.app.core.data.titles.model.toptitle

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.Serializable

@Serializable
data class TopTitlesDto(
    val meta: MetaResponse?,
    val data: List<CategoryListItemDto>,
    val includes: IncludesDto,
)
