/*
 * Replaces the inherited search with a paged request for upcoming titles, so the set query and
 * filters go unused.
 */
package usecase

import app.api.TitlesRepository
import listing.ItemList
import result.map

class PagedRelatedLoader(private val repository: TitlesRepository) : PagedTitlesLoader(repository) {

    override suspend fun fetchPage(page: Int, cursor: String?) = repository.getUpcoming(page, cursor).map { ItemList(it.items, it.next) }
}
