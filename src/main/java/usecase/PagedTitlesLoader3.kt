/*
 * Keeps PagedTitlesLoader's type but fetches trending titles instead of searching, so the
 * inherited query and selected filters have no effect.
 */
package usecase

import app.api.TitlesRepository
import co.jaltavo.app.core.model.titles.Title
import listing.ItemList
import result.Result2
import result.map

class PagedTitlesLoader3(private val repo: TitlesRepository) : PagedTitlesLoader(repo) {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<Title>> {
        return repo.getTrending(page, cursor).map { ItemList(it.items, it.next) }
    }
}
