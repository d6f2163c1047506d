/*
 * Supplies category list items from the repository's top titles for the hot-coming-soon source,
 * passing page and cursor through unchanged.
 */
package usecase

import app.pages.source.PageSource
import app.categories.CategoryListItem
import co.jaltavo.app.core.domain.titles.LoadFrom
import app.api.TitlesRepository
import listing.ItemList
import result.map

class HotComingSoonLoader(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * The result becomes an ItemList with null where other loaders pass the next cursor.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getTopTitlesLoadFrom(LoadFrom.HOT_COMING_SOON.value, page, cursor).map { ItemList(it, null) }
}
