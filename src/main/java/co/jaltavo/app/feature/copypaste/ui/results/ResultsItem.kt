package co.jaltavo.app.feature.copypaste.ui.results

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride

/**
 * One imported line on the results screen: the line searched, the title found for it and the
 * override the user set for it, null until one is set.
 */
data class ResultsItem(
    val info: ItemSearchInfo,
    val title: Title,
    val override: BulkActionOverride? = null,
) {
    data class ItemSearchInfo(val itemId: Long, val titleSearchTerm: String)
}
