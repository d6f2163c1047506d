package usecase

import app.categories.CategoryListItem
import app.pages.source.PageSource
import repositories.TitlesRepository

class PagedTitlesLoader2(private val repository: TitlesRepository) : PageSource<CategoryListItem> {

    /**
     * Category items are fetched by page and cursor with no filters applied.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getCategoryItems(page, cursor)
}
