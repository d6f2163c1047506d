package usecase

import repositories.TitlesRepository

class PagedRelatedLoader(private val repository: TitlesRepository) : PagedTitlesLoader(repository) {

    /**
     * Ignores selectedFilters and query; related titles depend only on page and cursor.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) = repository.getRelatedTitles(page, cursor)
}
