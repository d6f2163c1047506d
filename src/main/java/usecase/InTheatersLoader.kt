package usecase

import app.pages.source.PageSource
import app.categories.CategoryListItem
import co.jaltavo.app.core.domain.titles.LoadFrom
import repositories.TitlesRepository

class InTheatersLoader(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * Same paging as the other loaders, keyed by the IN_THEATERS source value.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.loadFrom(LoadFrom.IN_THEATERS.value, page, cursor)
}
