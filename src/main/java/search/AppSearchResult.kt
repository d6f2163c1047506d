package search

import co.jaltavo.app.core.model.titles.Title

/**
 * A search result row and the title it shows.
 */
class AppSearchResult(
    val item: Title,
)
