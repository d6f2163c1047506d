/*
 * Serializable container holding provider, genre, top category, type, predefined filter and sort
 * lists, plus an optional spinner block.
 */
package co.jaltavo.app.core.data.common.model

import co.jaltavo.app.core.data.titles.model.StreamingProviderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys match property names, except sortFilters, which is read and written as "sort".
 */
@Serializable
data class TitleRangesDto(
    val streamProviders: List<StreamingProviderDto>,
    val genres: List<GenreDto>,
    val topCategories: List<TopCategoryDto>,
    val types: List<ContentTypeDto>,
    val spinner: SpinnerRangesDto? = null,
    val predefinedFilters: List<PredefinedFilterDto>?,
    @SerialName("sort")
    val sortFilters: List<SortFilterDto>?,
)
