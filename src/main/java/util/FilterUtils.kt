package util

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType

object FilterUtils {
    /**
     * The content-type filters' ids, comma separated; empty when there are none.
     */
    fun toQuery(filters: List<Filter>): String =
        filters.filter { it.type == FilterType.CONTENT_TYPE && it.id != null }.joinToString(",") { it.id!! }
}
