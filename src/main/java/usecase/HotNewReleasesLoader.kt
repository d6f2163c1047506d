/*
 * Supplies category list items from the repository's top titles for the hot-new-releases source,
 * with page and cursor forwarded as given.
 */
package usecase

import app.pages.source.PageSource
import app.categories.CategoryListItem
import co.jaltavo.app.core.domain.titles.LoadFrom
import app.api.TitlesRepository
import listing.ItemList
import result.map

class HotNewReleasesLoader(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * Each result becomes an ItemList whose next-cursor argument is null, unlike the paged title
     * loaders.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getTopTitlesLoadFrom(LoadFrom.HOT_NEW_RELEASES.value, page, cursor).map { ItemList(it, null) }
}
