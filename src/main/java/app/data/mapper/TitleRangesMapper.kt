/*
 * Converts the whole title ranges response into a TitleRangesModel, the input FilterListBuilder
 * turns into filters. Each DTO list is mapped element by element, keeping its order and count.
 * Streaming providers go through StreamingProviderMapper and the top-level predefined list through
 * PredefinedFilterMapper. Genres, top categories, content types, sort filters and the spinner's
 * predefined filters are built inline, with the same fields the single-item mappers copy.
 */
package app.data.mapper

import app.filters.model.ContentTypeFilterModel
import app.filters.model.GenreFilterModel
import app.filters.model.PredefinedFilterModel
import app.filters.model.SortFilterModel
import app.filters.model.TitleRangesModel
import app.filters.model.TopCategoryModel
import app.titles.mapper.StreamingProviderMapper
import app.util2.Transformer
import co.jaltavo.app.core.data.common.model.TitleRangesDto

object TitleRangesMapper : Transformer<TitleRangesDto, TitleRangesModel> {
    override fun transform(input: TitleRangesDto): TitleRangesModel = toTitleRanges(input)

    fun toTitleRanges(input: TitleRangesDto): TitleRangesModel =
        with(input) {
            // predefinedFilters, sortFilters and the spinner or its predefinedFilters may be null.
            // Each null becomes an empty list, so those model lists are never null.
            TitleRangesModel(
                streamingProviders = streamProviders.map { StreamingProviderMapper.toStreamingProvider(it) },
                genres =
                    genres.map { genreDto ->
                        GenreFilterModel(
                            id = genreDto.id,
                            name = genreDto.genres,
                        )
                    },
                topCategories =
                    topCategories.map { topCategoryDto ->
                        TopCategoryModel(
                            id = topCategoryDto.id,
                            position = topCategoryDto.position,
                        )
                    },
                contentTypes =
                    types.map { contentTypeDto ->
                        ContentTypeFilterModel(
                            id = contentTypeDto.id,
                            name = contentTypeDto.name,
                        )
                    },
                predefinedFilters =
                    predefinedFilters?.map {
                        // transform delegates to toPredefinedFilter, which gives the same result
                        // as the inline mapping used for the spinner list below.
                        PredefinedFilterMapper.transform(it)
                    } ?: emptyList(),
                sortFilters =
                    sortFilters?.map { sortFilter ->
                        SortFilterModel(
                            id = sortFilter.id,
                            position = sortFilter.position,
                        )
                    } ?: emptyList(),
                predefinedFiltersSpinner =
                    spinner?.predefinedFilters?.map { predefined ->
                        PredefinedFilterModel(
                            id = predefined.id,
                            name = predefined.name,
                            position = predefined.position,
                        )
                    } ?: emptyList(),
            )
        }
}
