/*
 * Runs a batch search for the current query, which can be changed between calls. Page and cursor
 * are not forwarded, so every page request repeats the same search.
 */
package usecase

import app.api.TitlesRepository
import app.pages.source.PageSource
import co.jaltavo.app.core.model.titles.Title
import listing.ItemList
import result.Result2
import result.map

open class SearchQueryLoader(private val repository: TitlesRepository, var query: String) : PageSource<Title> {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<Title>> {
        return repository.searchTitleForBatch(query).map { ItemList(it.items, it.next) }
    }
}
