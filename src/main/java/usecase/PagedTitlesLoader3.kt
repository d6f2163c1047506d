package usecase

import repositories.TitlesRepository
import result.Result2

class PagedTitlesLoader3(private val repo: TitlesRepository) : PagedTitlesLoader(repo) {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<TitlePage> {
        // Bypasses the parent's filter and query handling; only paging is forwarded.
        return repo.getTitlesPage(page, cursor)
    }
}
