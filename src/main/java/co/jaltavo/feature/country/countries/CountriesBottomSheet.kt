/*
 * Shows a full-height bottom sheet with a tappable list of countries, a Done button and a Cancel
 * button, and closes in a way that depends on where the country flow started. It registers
 * observers for the view model's country list and close event before asking it to load, so the
 * first result always reaches the list. Taps and Done go to the view model, and closing only
 * happens when Cancel is pressed or the view model fires its close event. From onboarding, closing
 * ends the host activity; from profile or settings, it pops the back stack.
 */
package co.jaltavo.feature.country.countries

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.EventSink
import app.navigation.FlowAction
import app.reactions.ui.BottomSheetShowListener
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.country.R
import co.jaltavo.app.feature.country.databinding.BottomSheetCountriesBinding
import app.country.ui.CountryListAdapter as CountriesAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountriesBottomSheet : BaseFragment(R.layout.bottom_sheet_countries) {

    private val navArgs by navArgs<CountriesBottomSheetArgs>()

    override val viewModel by viewModel<CountriesViewModel>()
    val baseViewModel: BaseViewModel get() = viewModel
    val binding by viewBinding(BottomSheetCountriesBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)
        .also { it.setOnShowListener(BottomSheetShowListener(this, 1)) }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet opens fully expanded and skips the collapsed state, so dragging it down
        // dismisses it rather than stopping half-way; both calls do nothing if the dialog is not a
        // BottomSheetDialog.
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = true
        // Done only asks the view model to save; closing does not happen here but through
        // closeEvent.
        binding.countriesButtonDone.bind {
            viewModel.saveSelectedCountry(navArgs.origin)
        }
        binding.countriesButtonCancel.bind { closeFlow() }
        observe(viewModel.countries) { list: List<SelectableCountry> ->
            if (binding.countriesList.adapter == null) {
                binding.countriesList.adapter = CountriesAdapter(list.toMutableList()) {
                    viewModel.selectCountry(it)
                }
            } else {
                (binding.countriesList.adapter as CountriesAdapter).apply {
                    items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
        observe(viewModel.closeEvent) { closeFlow() }
        viewModel.getCountries(navArgs.country)
    }

    fun closeFlow() {
        // From onboarding, an activity that implements EventSink is told the flow closed before
        // the activity finishes; the other origins just navigate up.
        when (navArgs.origin) {
            CountryFlowOrigin.ONBOARDING -> {
                (requireActivity() as? EventSink)?.send(FlowAction.CloseAction)
                requireActivity().finish()
            }

            CountryFlowOrigin.PROFILE,
            CountryFlowOrigin.SETTINGS,
            -> findNavController().navigateUp()
        }
    }
}
