package co.jaltavo.app.feature.filter.ui

import androidx.lifecycle.I_2
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterResultData
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.ui.BaseViewModel
import usecase.SpinnerTitlesLoader
import usecase.CachedStreamingProvidersUseCase
import usecase.TitleRangeUseCase
import usecase.TitleSpinnerRangeUseCase

class FilterViewModel(
    val isSpinnerMode: Boolean,
    val showSortBySection: Boolean,
    val spinnerUseCase: SpinnerTitlesLoader,
    val titleRangeUseCase: TitleRangeUseCase,
    val titleSpinnerRangeUseCase: TitleSpinnerRangeUseCase,
    val cachedStreamingProvidersUseCase: CachedStreamingProvidersUseCase,
) : BaseViewModel() {

    /**
     * This is assigned only when loadFilters completes. Every method reading it throws
     * UninitializedPropertyAccessException before then.
     */
    lateinit var filterList: List<Filter>
    val mutableFilters = I_2<List<Filter>>()
    val filters: I_2<List<Filter>> = mutableFilters
    val mutableResult = I_2<FilterResultData>()
    val result: I_2<FilterResultData> = mutableResult

    init {
        ArrayList<Filter>()
        // Loading starts at construction, so no caller has to request the filters.
        getFilters()
    }

    private fun getFilters() {
        launchRequestWithDefaults(
            { spinnerUseCase.loadFilters(isSpinnerMode).also { filterList = it } },
            FilterResultCallback(this, 1),
            showLoading = true,
        )
    }

    fun getFiltersByType(type: FilterType): ArrayList<Filter> {
        return filterList.filterTo(ArrayList()) { it.type == type }
    }

    fun getSelectedFilters(): ArrayList<Filter> {
        return filterList.filterTo(ArrayList()) {
            // Default selections and the PRESET_DEFAULT entry are excluded, so only the user's own
            // choices count.
            it.isSelected && !it.defaultSelection && it.id != "PRESET_DEFAULT"
        }
    }

    /**
     * Selects the streaming provider filters found in the cache when [isSelected] is set and clears the others;
     * the default streaming provider filters get the opposite state. Returns whether any provider was cached.
     */
    fun updateStreamingProviders(isSelected: Boolean): Boolean {
        val cachedProviderIds = cachedStreamingProvidersUseCase.cache.getCachedProviderIds()
        val providerFilters = filterList.filter {
            it.type == FilterType.STREAMING_PROVIDER && it.id != "PRESET_DEFAULT"
        }
        var hasCachedProvider = false
        for (filter in providerFilters) {
            // A null cache matches nothing, so every provider filter is cleared and false is
            // returned. Example: cache {"a"} with isSelected true selects "a", clears "b" and
            // returns true.
            if (cachedProviderIds != null && cachedProviderIds.contains(filter.id)) {
                filter.isSelected = isSelected
                hasCachedProvider = true
                continue
            }
            filter.isSelected = false
        }
        // This runs after the loop, so a default provider filter that is also cached ends up as
        // !isSelected.
        filterList
            .filter { it.type == FilterType.STREAMING_PROVIDER && it.defaultSelection }
            .map { it.isSelected = !isSelected }
        // The same list instance is republished after being mutated in place.
        mutableFilters.l(filterList)
        return hasCachedProvider
    }

    companion object {
        /** Resets the selection of every filter to its default selection. */
        @JvmStatic
        fun syncFilterSelection(list: List<Filter>) {
            // Non-defaults are cleared first and defaults are set afterwards. Example: default A
            // and selected B end up as A selected and B unselected.
            list.filter { !it.defaultSelection && it.isSelected }.map { it.isSelected = false }
            list.filter { it.defaultSelection }.map { it.isSelected = true }
        }
    }
}
