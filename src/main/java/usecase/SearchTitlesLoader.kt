package usecase

import app.pages.source.PageSource
import listing.ItemList
import result.map
import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem
import app.api.TitlesRepository

class SearchTitlesLoader(private val titlesRepository: TitlesRepository) : PageSource<ResultsItem> {

    /**
     * Only the cursor is forwarded; the page number is ignored. Lines with no title found are left
     * out, since a result row shows its title.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        titlesRepository.getLatestBatchItems(cursor).map { batch ->
            ItemList(batch.items.mapNotNull { item ->
                item.title?.let { ResultsItem(ResultsItem.ItemSearchInfo(item.itemId, item.titleSearchTerm), it) }
            }, batch.next)
        }
}
