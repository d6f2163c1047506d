/*
 * Shows a bottom-sheet dialog of filter sections for sort, content type, genre and streaming
 * provider, and hands the chosen filters back to the previous screen. Each filter list observed
 * from the view model is stored on it, split by type, and bound to one lazily created adapter per
 * section. A section appears only when its type has filters. Apply writes the selection into the
 * previous back-stack entry's saved state under "filterState" and pops. Clear and both app-bar
 * icons pop without writing anything.
 */
package co.jaltavo.app.feature.filter.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.FilterDirections
import co.jaltavo.app.feature.filter.R
import co.jaltavo.app.feature.filter.databinding.FragmentFilterBottomSheetBinding
import co.jaltavo.app.feature.filter.ui.adapter.FilterAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilterBottomSheetFragment : BaseFragment(R.layout.fragment_filter_bottom_sheet),
    View.OnClickListener {

    /**
     * Supplies showSortBySection, which can keep the sort section hidden even when sort filters
     * exist.
     */
    private val navArgs by navArgs<FilterFragmentArgs>()

    /**
     * Koin builds the view model with four new FilterAdapter instances as parameters, separate
     * from the adapters the fragment attaches to its lists.
     */
    override val viewModel by viewModel<FilterViewModel> {
        parametersOf(
            FilterAdapter(),
            FilterAdapter(),
            FilterAdapter(),
            FilterAdapter()
        )
    }

    private val binding by viewBinding(FragmentFilterBottomSheetBinding::bind)
    /**
     * Set only by the Apply button; returnFilterResult writes null instead of the selection unless
     * this is true.
     */
    private var applyClicked = false

    private val lifecycleObserver by lazy { ActivityChromeObserver(this) }
    /**
     * One adapter per section is created on first binding and reused on later emissions, each new
     * list going to the same adapter through setFilterList.
     */
    private val sortAdapter by lazy { FilterAdapter() }
    private val contentTypeAdapter by lazy { FilterAdapter() }
    private val genreAdapter by lazy { FilterAdapter() }
    private val streamingProvidersAdapter by lazy { FilterAdapter() }

    /**
     * If the base dialog is not a BottomSheetDialog, the cast yields null and the dialog is shown
     * unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Show the sheet fully expanded
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.behavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)

        binding.apply {
            btnApply.setOnClickListener(this@FilterBottomSheetFragment)
            btnClear.setOnClickListener(this@FilterBottomSheetFragment)
            btMyDefault.setOnClickListener(this@FilterBottomSheetFragment)

            // Both app-bar icons dismiss the sheet by popping, leaving no filterState value
            // behind.
            filterTopAppBar.setOnLeadingIconClickListener {
                findNavController().popBackStack()
            }

            filterTopAppBar.setOnTrailingIconClickListener {
                findNavController().popBackStack()
            }
        }

        // filterListHandler receives each filter list emitted by viewModel.filters.
        observe(viewModel.filters, ::filterListHandler)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnApply -> {
                // The flag must be set before returnFilterResult runs, or null is sent instead of
                // the selection.
                applyClicked = true
                returnFilterResult()
            }

            // Clear only pops the sheet; no filterState value is written.
            R.id.btnClear -> findNavController().popBackStack()

            R.id.btMyDefault -> {
                // Opens the streaming providers destination with isSignUpFlow false.
                val action = FilterDirections.defaultAction()
                findNavController().navigate(action)
            }

            else -> Unit
        }
    }

    /**
     * Sets the Apply label and enabled state from the current number of selected filters. With 3
     * selected, it shows the format string filled with 3 and is enabled. With 0 selected and both
     * flags false, it shows the plain label and is disabled.
     */
    private fun updateFilterButtons(
        showDefaultText: Boolean = false,
        isShowSignUpCardSegment: Boolean = false
    ) {
        val filterCount = viewModel.selectedFilters.size
        val filterButtons = binding.llFilterButtons

        filterButtons.isVisible = true

        // && binds tighter than ||, so this reads showDefaultText || (filterCount == 0 &&
        // isShowSignUpCardSegment).
        if (showDefaultText || filterCount == 0 && isShowSignUpCardSegment) {
            binding.btnApply.text = getString(R.string.button_apply_filters_text)
            binding.btnApply.isEnabled = true
        } else if (filterCount != 0) {
            binding.btnApply.text = String.format(
                getString(R.string.button_apply_format_text),
                filterCount
            )
            binding.btnApply.isEnabled = true
        } else {
            binding.btnApply.text = if (filterCount == 0) {
                getString(R.string.button_apply_filters_text)
            } else {
                String.format(getString(R.string.button_apply_format_text), filterCount)
            }
            // No selected filters outside the default-text or sign-up case leaves Apply disabled.
            binding.btnApply.isEnabled = false
        }
    }

    private fun filterListHandler(filters: List<Filter>) {
        viewModel.filterList = filters

        viewModel.getFiltersByType(FilterType.SORT).let {
            // Sections are only ever made visible here; an empty list for a type leaves that
            // section as it was.
            if (it.isNotEmpty() && navArgs.showSortBySection) {
                binding.apply {
                    tvSort.isVisible = true
                    rvSort.isVisible = true
                    rvSort.adapter = sortAdapter
                    sortAdapter.setFilterList(it)
                }
            }
        }

        viewModel.getFiltersByType(FilterType.CONTENT_TYPE).let {
            if (it.isNotEmpty()) {
                binding.apply {
                    tvContentType.isVisible = true
                    rvContentType.isVisible = true
                    rvContentType.adapter = contentTypeAdapter
                    contentTypeAdapter.setFilterList(it)
                }
            }
        }

        viewModel.getFiltersByType(FilterType.GENRE).let {
            if (it.isNotEmpty()) {
                binding.apply {
                    tvGenre.isVisible = true
                    rvGenre.isVisible = true
                    rvGenre.adapter = genreAdapter
                    genreAdapter.setFilterList(it)
                }
            }
        }

        viewModel.getFiltersByType(FilterType.STREAMING_PROVIDER).let {
            if (it.isNotEmpty()) {
                binding.apply {
                    tvStreamingProviders.isVisible = true
                    rvStreamingProviders.isVisible = true
                    // The My default button is revealed only together with the streaming provider
                    // section.
                    btMyDefault.isVisible = true

                    rvStreamingProviders.adapter = streamingProvidersAdapter
                    streamingProvidersAdapter.setFilterList(it)
                }
            }
        }

        // Called with default arguments, so an empty selection leaves Apply disabled.
        updateFilterButtons()
    }

    private fun returnFilterResult() {
        val selectedFilters = if (applyClicked) viewModel.selectedFilters else null
        // At the root, previousBackStackEntry is null, so nothing is written, but the pop still
        // happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "filterState",
            selectedFilters
        )
        // The value is set before popping so the previous destination can read it from its
        // SavedStateHandle when it resumes.
        findNavController().popBackStack()
    }
}
