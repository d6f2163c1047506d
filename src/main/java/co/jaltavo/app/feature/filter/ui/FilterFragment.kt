/*
 * Shows a filter screen whose groups are filled from the view model and hands the user's choice
 * back to the previous back-stack entry. Filters arrive through viewModel.filters in
 * filterListHandler, which stores them on the view model, binds each non-empty group to its own
 * FilterGroupAdapter and refreshes the Apply button. Each adapter reports selections through
 * processFilterTypeSelection to FilterFragmentCallback. Apply either returns the selection at once
 * or, in spinner mode, asks the view model for titles and returns them when result emits to
 * spinnerTitlesHandler. The submitted flag set in onClick decides whether returnResult sends the
 * selection or null.
 */
package co.jaltavo.app.feature.filter.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterResultData
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.R
import co.jaltavo.app.feature.filter.databinding.FragmentFilterBinding
import co.jaltavo.app.feature.filter.ui.adapter.FilterGroupAdapter
import app.country.CountryDialogs
import ui.fragment.ActivityChromeObserver as ScreenLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilterFragment : BaseFragment2(R.layout.fragment_filter),
    View.OnClickListener {

    /**
     * Koin passes the spinner-mode and reset flags from the navigation arguments into the view
     * model when it is first created.
     */
    override val viewModel: FilterViewModel by viewModel { parametersOf(navArgs.isSpinnerMode, navArgs.resetFilters) }
    val binding: FragmentFilterBinding by viewBinding(FragmentFilterBinding::bind)

    private val navArgs by navArgs<FilterFragmentArgs>()
    private val lifecycleObserver: ScreenLifecycleObserver by lazy {
        ScreenLifecycleObserver(this)
    }
    /**
     * Each adapter is created on first use and tags its callbacks with its own FilterType; the
     * lambda's Boolean becomes isDefaultSelection.
     */
    private val sortAdapter by lazy {
        FilterGroupAdapter {
            viewModel.processFilterTypeSelection(FilterType.SORT, it)
        }
    }
    private val contentTypeAdapter by lazy {
        FilterGroupAdapter { viewModel.processFilterTypeSelection(FilterType.CONTENT_TYPE, it) }
    }
    private val genreAdapter by lazy {
        FilterGroupAdapter { viewModel.processFilterTypeSelection(FilterType.GENRE, it) }
    }
    private val streamingProviderAdapter by lazy {
        FilterGroupAdapter { viewModel.processFilterTypeSelection(FilterType.STREAMING_PROVIDER, it) }
    }
    private val predefinedAdapter by lazy {
        FilterGroupAdapter { viewModel.processFilterTypeSelection(FilterType.PREDEFINED, it) }
    }
    /**
     * Set only by the Apply button; returnResult sends viewModel.selectedFilters while this is
     * true and null otherwise.
     */
    private var submitted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached to the fragment's lifecycle, not the view's.
        lifecycle.addObserver(lifecycleObserver)

        if (navArgs.isSpinnerMode) {
            binding.toolbar.title = getString(R.string.filter_spinner_number_of_seasons)
        } else {
            binding.toolbar.title = getString(R.string.my_filters)
        }

        binding.btApply.setOnClickListener(this)
        binding.btCancel.setOnClickListener(this)
        binding.btMyDefault.setOnClickListener(this)

        binding.toolbar.setOnLeadingIconClickListener {
            findNavController().navigateUp()
        }
        // The trailing icon and the My Default button lead to the same default destination.
        binding.toolbar.setOnTrailingIconClickListener {
            findNavController().navigate(
                FilterFragmentDirections.defaultAction()
            )
        }


        // The filter list fills the groups, and the spinner result is handled once
        // loadSpinnerTitles produces it.
        viewModel.filters.observe(viewLifecycleOwner, ::filterListHandler)
        viewModel.result.observe(viewLifecycleOwner, ::spinnerTitlesHandler)
    }

    /**
     * With 3 selected titles and no flags, the button reads number_of_titles formatted with 3 and
     * is enabled. With 0 titles it reads apply and is disabled unless submitButton is set, or
     * disableDefault is set.
     */
    internal fun updateApplyButton(
        submitButton: Boolean = false,
        disableDefault: Boolean = false
    ) {
        var disable = false
        var defValue = false
        // The count is read again on each call, so it follows the latest selection.
        val numberOfTitles = viewModel.selectedFilters.size


        // The button bar is made visible on every call.
        binding.llFilterButtons.visibility = View.VISIBLE

        if (submitButton) {
            disable = true
        }
        if (disableDefault) {
            defValue = disableDefault
        }

        if (disable || (numberOfTitles == 0 && defValue)){
            binding.btApply.text = getString(R.string.apply)
            binding.btApply.isEnabled = true
        }
        else if (numberOfTitles != 0) {
            binding.btApply.text = (getString(R.string.number_of_titles).format(numberOfTitles))
            binding.btApply.isEnabled = true
        } else {
            binding.btApply.text = if (numberOfTitles == 0) getString(R.string.apply) else getString(R.string.number_of_titles).format(numberOfTitles)
            binding.btApply.isEnabled = false
        }
    }

    /**
     * With no data, the selection goes under "filterState"; otherwise the titles result goes under
     * "filterResultData". If there is no previous entry nothing is stored, but the screen still
     * navigates up.
     */
    private fun returnResult(filterResultData: FilterResultData? = null) {
        val selectedFiltersValue =
            if (submitted) {
                viewModel.selectedFilters
            } else {
                null
            }

        if (filterResultData == null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "filterState",
                selectedFiltersValue
            )
        } else {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "filterResultData",
                filterResultData
            )
        }

        findNavController().navigateUp()
    }

    private fun spinnerTitlesHandler(filterResultData: FilterResultData) {
        val titles = filterResultData.titles

        // Null and empty title lists both lead to the country dialog instead of leaving the
        // screen.
        if (!titles.isNullOrEmpty()) {
            returnResult(filterResultData)
        } else {
            val context = requireContext()
            // The callback receives this fragment and the code 6.
            CountryDialogs.show(context, FilterFragmentCallback(this, 6))
        }
    }

    /**
     * A group is only ever made visible, never hidden again, so a later emission with an empty
     * group leaves an earlier group on screen.
     */
    private fun filterListHandler(filters: List<Filter>) {
        viewModel.filterList = filters

        val sortFilters = viewModel.getFiltersByType(FilterType.SORT)
        // Sort options also need the showSortBySection argument.
        if (sortFilters.isNotEmpty() && navArgs.showSortBySection) {
            binding.tvSort.visibility = View.VISIBLE
            binding.rvSort.visibility = View.VISIBLE
            binding.rvSort.adapter = sortAdapter
            sortAdapter.setFilterList(sortFilters)
        }

        val contentTypeFilters = viewModel.getFiltersByType(FilterType.CONTENT_TYPE)
        if (contentTypeFilters.isNotEmpty()) {
            binding.tvContentType.visibility = View.VISIBLE
            binding.rvContentType.visibility = View.VISIBLE
            binding.rvContentType.adapter = contentTypeAdapter
            contentTypeAdapter.setFilterList(contentTypeFilters)
        }

        val genreFilters = viewModel.getFiltersByType(FilterType.GENRE)
        if (genreFilters.isNotEmpty()) {
            binding.tvGenre.visibility = View.VISIBLE
            binding.rvGenre.visibility = View.VISIBLE
            binding.rvGenre.adapter = genreAdapter
            genreAdapter.setFilterList(genreFilters)
        }

        val streamingProviderFilters = viewModel.getFiltersByType(FilterType.STREAMING_PROVIDER)
        if (streamingProviderFilters.isNotEmpty()) {
            binding.tvStreamingProviders.visibility = View.VISIBLE
            binding.rvStreamingProviders.visibility = View.VISIBLE
            // The My Default button appears only when streaming providers exist.
            binding.btMyDefault.visibility = View.VISIBLE
            binding.rvStreamingProviders.adapter = streamingProviderAdapter
            streamingProviderAdapter.setFilterList(streamingProviderFilters)
        }

        // Predefined filters are shown only in spinner mode.
        if (navArgs.isSpinnerMode) {
            val predefinedFilters = viewModel.getFiltersByType(FilterType.PREDEFINED)
            if (predefinedFilters.isNotEmpty()) {
                binding.tvPredefined.visibility = View.VISIBLE
                binding.rvPredefined.visibility = View.VISIBLE
                binding.rvPredefined.adapter = predefinedAdapter
                predefinedAdapter.setFilterList(predefinedFilters)
            }
        }
        // Runs with both flags false, so the button text reflects the current selected count.
        updateApplyButton()
    }

    /**
     * A selection in one of the lists: the Apply button follows the selected count, or offers a
     * plain apply when the list's default was picked (FilterFragmentCallback).
     */
    @Suppress("UNUSED_PARAMETER")
    private fun FilterViewModel.processFilterTypeSelection(type: FilterType, isDefaultSelection: Boolean) {
        // The callback is created anew for each selection with the code 0. Only isDefaultSelection
        // reaches it, not type.
        FilterFragmentCallback(this@FilterFragment, 0)(isDefaultSelection)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Cancel leaves without writing anything to the previous entry's saved state.
            R.id.bt_cancel -> {
                findNavController().navigateUp()
            }
            R.id.bt_apply -> {
                // Set before either path, so the later returnResult, whether direct or through
                // spinnerTitlesHandler, sends the selection.
                submitted = true
                if (navArgs.isSpinnerMode) {
                    viewModel.loadSpinnerTitles()
                } else {
                    returnResult()
                }
            }
            R.id.bt_my_default -> {
                findNavController().navigate(FilterFragmentDirections.defaultAction())
            }
        }
    }
}
