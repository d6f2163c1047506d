/*
 * Produces the filter list from title ranges and keeps it in one list shared for the whole
 * process. A call that finds the cache empty appends, in order: sort filters, a content type
 * default and the content types, a genre default and the genres, two streaming provider defaults
 * and the providers, then the spinner's predefined filters. Later calls ignore the ranges argument
 * and at most rewrite provider selection. Changes to ranges after the first build therefore never
 * reach the list.
 */
package app.data.mapper

import app.filters.model.TitleRangesModel
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.common.Flag
import co.jaltavo.app.core.model.titles.ServiceOffer

/**
 * Builds the [Filter] list from a [TitleRangesModel].
 *
 * The list is built once and kept in [cachedFilters]; later calls only update the
 * selection state of the streaming provider filters.
 */
object FilterListBuilder {
    /**
     * This list is public and mutable. Clearing it makes the next buildFilters call rebuild from
     * the ranges it is given.
     */
    val cachedFilters = ArrayList<Filter>()

    fun buildFilters(
        ranges: TitleRangesModel,
        selectedProviders: List<String>?,
    ): ArrayList<Filter> {
        if (cachedFilters.isEmpty()) {
            // Only the first sort filter is default and selected. With sortFilters [a, b, c], a is
            // selected and b and c are not. An empty sort list adds no sort filter.
            var firstSort = true
            ranges.sortFilters.forEach { sortFilter ->
                cachedFilters.add(
                    Filter(
                        id = sortFilter.id,
                        type = FilterType.SORT,
                        name = sortFilter.position,
                        defaultSelection = firstSort,
                        singleSelection = true,
                        isSelected = firstSort,
                    ),
                )
                firstSort = false
            }

            // The default entries get no name here and start selected, so each group begins with
            // its default entry chosen.
            cachedFilters.add(
                Filter(
                    id = "CONTENT_TYPE_DEFAULT",
                    type = FilterType.CONTENT_TYPE,
                    defaultSelection = true,
                    isSelected = true,
                ),
            )

            ranges.contentTypes.forEach { contentType ->
                cachedFilters.add(
                    Filter(
                        id = contentType.id,
                        type = FilterType.CONTENT_TYPE,
                        name = contentType.name,
                    ),
                )
            }

            cachedFilters.add(
                Filter(
                    id = "GENRE_DEFAULT",
                    type = FilterType.GENRE,
                    defaultSelection = true,
                    isSelected = true,
                ),
            )

            ranges.genres.forEach { genre ->
                cachedFilters.add(
                    Filter(
                        id = genre.id,
                        type = FilterType.GENRE,
                        name = genre.name,
                    ),
                )
            }

            cachedFilters.add(
                Filter(
                    id = "STREAMING_PROVIDER_DEFAULT",
                    type = FilterType.STREAMING_PROVIDER,
                    defaultSelection = true,
                    isSelected = true,
                ),
            )

            // This second entry has the STREAMING_PROVIDER type too but starts neither default nor
            // selected.
            cachedFilters.add(
                Filter(
                    id = "PRESET_DEFAULT",
                    type = FilterType.STREAMING_PROVIDER,
                    defaultSelection = false,
                    isSelected = false,
                ),
            )

            // Flag.valueOf throws IllegalArgumentException when the flagName matches no Flag
            // constant. The entries added before the throw stay in the cache.
            ranges.streamingProviders.forEach { streamingProvider ->
                val flag =
                    Flag.valueOf(
                        ServiceOffer.fromValue(streamingProvider.offer.value).flagName,
                    )
                // A null selection list means no provider starts selected on the first build.
                val isSelected = selectedProviders?.contains(streamingProvider.id) ?: false
                // The grayed image is the normal image, and the provider's own image url is the
                // selected one.
                cachedFilters.add(
                    Filter(
                        id = streamingProvider.id,
                        parentValue = null,
                        type = FilterType.STREAMING_PROVIDER,
                        name = streamingProvider.name.orEmpty(),
                        enabled = true,
                        defaultSelection = false,
                        singleSelection = false,
                        position = 0,
                        imageUrl = streamingProvider.grayedImageUrl,
                        selectedImageUrl = streamingProvider.imageUrl,
                        flag = flag,
                        isSelected = isSelected,
                        isParent = false,
                        additionalParameter = null,
                        image = null,
                        deselectingIds = arrayListOf(),
                        selectedIds = arrayListOf(),
                    ),
                )
            }

            // Predefined filters come from the spinner list, not from the ranges' top-level
            // predefinedFilters.
            ranges.predefinedFiltersSpinner.forEach { predefinedFilter ->
                cachedFilters.add(
                    Filter(
                        id = predefinedFilter.id,
                        type = FilterType.PREDEFINED,
                        name = predefinedFilter.name,
                    ),
                )
            }
        } else {
            // Cache already built — only update streaming provider selection states
            if (!selectedProviders.isNullOrEmpty()) {
                // A null or empty selection leaves the current states untouched. Otherwise every
                // STREAMING_PROVIDER filter, both default entries included, is selected only when
                // its id is in the list. For example, ["p1"] selects p1 and deselects p2 and both
                // defaults.
                cachedFilters.forEach { filter ->
                    if (filter.type == FilterType.STREAMING_PROVIDER) {
                        filter.isSelected = filter.id in selectedProviders
                    }
                }
            }
        }

        // Returns the shared list itself, so a caller that changes it changes what every later
        // call sees.
        return cachedFilters
    }
}
