/*
 * Pages through the repository's top titles as category list items, forwarding page and cursor and
 * reporting null as the next cursor.
 */
package usecase

import app.categories.CategoryListItem
import app.pages.source.PageSource
import app.api.TitlesRepository
import listing.ItemList
import result.map

class PagedTitlesLoader2(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getTopTitles(page, cursor).map { ItemList(it, null) }
}
