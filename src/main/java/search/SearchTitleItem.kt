package search

import co.jaltavo.app.core.model.titles.Title

/**
 * One line of an imported list: the searched text and the title found for it, if any.
 */
data class SearchTitleItem(
    val itemId: Long,
    val titleSearchTerm: String,
    val title: Title?,
    val multipleMatches: Boolean,
)
