package filter

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType

/**
 * Ids of the content-type filters, joined for the `types` query.
 */
fun List<Filter>.qualityIds(): String = idsOf(FilterType.CONTENT_TYPE)

/**
 * Ids of the genre filters, joined for the `genres` query.
 */
fun List<Filter>.durationIds(): String = idsOf(FilterType.GENRE)

/**
 * Ids of the streaming-provider filters, joined for the `streaming_providers` query.
 */
fun List<Filter>.actionIds(): String = idsOf(FilterType.STREAMING_PROVIDER)

private fun List<Filter>.idsOf(type: FilterType): String =
    filter { it.type == type }.mapNotNull { it.id }.joinToString(",")

/**
 * Ids of the sort filters, joined for the `sort` query.
 */
fun List<Filter>.sortIds(): String = idsOf(FilterType.SORT)
