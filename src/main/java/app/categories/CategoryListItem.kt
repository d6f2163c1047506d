/*
 * Pairs a category with its titles, optional streaming provider and optional icon URL.
 */
package app.categories

import co.jaltavo.app.core.model.titles.toptitle.Category

data class CategoryListItem(
    val category: Category,
    val streamingProvider: String?,
    val titles: List<CategoryTitle>,
    val categoryIconURL: String?,
) {
    /**
     * Builds a new item that keeps every other field, leaving the original unchanged.
     */
    fun withTitles(categoryTitles: ArrayList<CategoryTitle>): CategoryListItem {
        return CategoryListItem(
            category = this.category,
            streamingProvider = this.streamingProvider,
            titles = categoryTitles,
            categoryIconURL = this.categoryIconURL
        )
    }
}
