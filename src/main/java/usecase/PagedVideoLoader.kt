package usecase

import repositories.TitlesRepository
import result.Result2

class PagedVideoLoader(private val repo: TitlesRepository) : PagedTitlesLoader(repo) {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<TitlePage> {
        // Replaces the filtered fetch; selectedFilters and query are not passed here.
        return repo.getVideoTitles(page, cursor)
    }
}
