package usecase

import app.pages.source.PageSource
import search.SearchTitleItem
import repositories.TitlesRepository

class SearchTitlesLoader(private val titlesRepository: TitlesRepository) : PageSource<SearchTitleItem> {

    /**
     * Only the cursor is forwarded; the page number is ignored.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        titlesRepository.searchTitles(cursor)
}
