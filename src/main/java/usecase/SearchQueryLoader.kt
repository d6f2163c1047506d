package usecase

import app.pages.source.PageSource
import co.jaltavo.app.core.model.titles.Title
import repositories.TitlesRepository
import result.Result2

open class SearchQueryLoader(private val repository: TitlesRepository, var query: String) : PageSource<Title> {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<TitlePage> {
        // Page and cursor are unused; each fetch searches the current value of query.
        return repository.searchByQuery(query)
    }
}
