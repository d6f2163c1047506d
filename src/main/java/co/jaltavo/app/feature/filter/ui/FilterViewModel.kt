package co.jaltavo.app.feature.filter.ui

import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterResultData
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.ui.BaseViewModel
import usecase.SpinnerTitlesLoader
import result.Result2
import streaming.CacheStreamingProvidersUseCase as CachedStreamingProvidersUseCase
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
     * This is assigned only when the filter request succeeds. Every method reading it throws
     * UninitializedPropertyAccessException before then.
     */
    lateinit var filterList: List<Filter>
    val mutableFilters = MutableLiveData<List<Filter>>()
    val filters: MutableLiveData<List<Filter>> = mutableFilters
    val mutableResult = MutableLiveData<FilterResultData>()
    val result: MutableLiveData<FilterResultData> = mutableResult

    init {
        ArrayList<Filter>()
        // Loading starts at construction, so no caller has to request the filters.
        getFilters()
    }

    private fun getFilters() {
        launchRequest(
            {
                // The spinner has its own filter set; both lists preselect the saved providers.
                (if (isSpinnerMode) titleSpinnerRangeUseCase.repository.getSpinnerFilters(false) else titleRangeUseCase.repository.getFilters(null, false))
                    .also { if (it is Result2.Success) filterList = it.value }
            },
            { FilterResultCallback(this, 1)(it) },
            showLoading = true,
        )
    }

    /**
     * Spinner mode's Apply: loads the titles the spinner would pick from with the selected
     * filters; they arrive as [result] (FilterResultCallback 0).
     */
    fun loadSpinnerTitles() {
        spinnerUseCase.settings = SpinnerSettings(mode = SpinnerMode.LOOKING_FOR, filters = selectedFilters)
        launchRequest({ spinnerUseCase.fetchPage(0, null) }, { FilterResultCallback(this, 0)(it) })
    }

    fun getFiltersByType(type: FilterType): ArrayList<Filter> {
        return filterList.filterTo(ArrayList()) { it.type == type }
    }

    /** [getSelectedFilters] as the filter screens read it. */
    val selectedFilters: ArrayList<Filter>
        @JvmName("selectedFilterList") get() = getSelectedFilters()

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
        val cachedProviderIds = cachedStreamingProvidersUseCase.repository.getWatchingProviders()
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
        mutableFilters.setValue(filterList)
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
