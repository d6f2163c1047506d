/*
 * Searches titles page by page using a query and filters assigned beforehand through the two
 * mutable properties. Each call splits the selected filters into quality, duration, action and
 * sort id lists and passes them positionally to searchTitles.
 */
package usecase

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.Title
import app.api.TitlesRepository
import filter.actionIds
import filter.sortIds
import filter.durationIds
import filter.qualityIds
import app.pages.source.PageSource
import listing.ItemList
import result.Result2
import result.map

open class PagedTitlesLoader(private val repository: TitlesRepository) : PageSource<Title> {

    /**
     * While this is null, every id list sent to the search is null too.
     */
    var selectedFilters: List<Filter>? = null
    var query: String? = null

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<Title>> {
        val hidden = selectedFilters?.qualityIds()
        val filters = selectedFilters?.durationIds()
        val actions = selectedFilters?.actionIds()
        val ageRatings = selectedFilters?.sortIds()
        // The next cursor from the response is kept in the ItemList.
        return repository.searchTitles(query, hidden, filters, actions, ageRatings, page, cursor).map { ItemList(it.items, it.next) }
    }
}
