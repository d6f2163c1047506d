/*
 * Supplies category list items from the repository's top titles for the in-theaters source,
 * forwarding page and cursor unchanged.
 */
package usecase

import app.pages.source.PageSource
import app.categories.CategoryListItem
import co.jaltavo.app.core.domain.titles.LoadFrom
import app.api.TitlesRepository
import listing.ItemList
import result.map

class InTheatersLoader(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * The result is wrapped in an ItemList with null in the next-cursor position.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getTopTitlesLoadFrom(LoadFrom.IN_THEATERS.value, page, cursor).map { ItemList(it, null) }
}
