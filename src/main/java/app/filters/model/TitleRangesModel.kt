package app.filters.model

import co.jaltavo.app.core.model.titles.StreamingProvider

/**
 * The filter ranges the API offers, each list in the API's order and never null.
 */
data class TitleRangesModel(
    val streamingProviders: List<StreamingProvider>,
    val genres: List<GenreFilterModel>,
    val topCategories: List<TopCategoryModel>,
    val contentTypes: List<ContentTypeFilterModel>,
    val predefinedFilters: List<PredefinedFilterModel>,
    val sortFilters: List<SortFilterModel>,
    val predefinedFiltersSpinner: List<PredefinedFilterModel>,
)
