/*
 * Fetches new releases page by page in place of the inherited search; any set query and filters
 * are not used.
 */
package usecase

import app.api.TitlesRepository
import co.jaltavo.app.core.model.titles.Title
import listing.ItemList
import result.Result2
import result.map

class PagedVideoLoader(private val repo: TitlesRepository) : PagedTitlesLoader(repo) {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<Title>> {
        return repo.getNewReleases(page, cursor).map { ItemList(it.items, it.next) }
    }
}
