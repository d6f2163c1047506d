package usecase

import app.pages.source.PageSource
import app.categories.CategoryListItem
import co.jaltavo.app.core.domain.titles.LoadFrom
import repositories.TitlesRepository

class HotComingSoonLoader(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * Differs from the other category loaders only in the LoadFrom value passed.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.loadFrom(LoadFrom.HOT_COMING_SOON.value, page, cursor)
}
