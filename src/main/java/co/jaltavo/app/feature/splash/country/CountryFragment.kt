/*
 * Shows a country-picker dialog whenever this fragment's view is created, and leaves the
 * destination with navigateUp once onCountrySelected is called. The dialog comes from
 * CountryDialogFactory. Its callback hands each value to an ActionCallback that is bound to this
 * fragment with selector 2.
 */
package co.jaltavo.app.feature.splash.country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.country.CountryDialogFactory
import app.onboarding.country.CountryFragmentArgs
import app.onboarding.country.CountrySelectionViewModel
import app.postitem.ActionCallback
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.dialog.CountryDialog
import co.jaltavo.app.feature.splash.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryFragment : BaseFragment2(R.layout.fragment_country) {
    override val viewModel: CountrySelectionViewModel by viewModel()

    val args: CountryFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is built in onViewCreated rather than onCreate, so a recreated view, for
        // example after rotation, opens it again.
        CountryDialogFactory.createCountryDialog(
            context = requireContext(),
            callback = { ActionCallback(this, 2)(it) as CountryDialog },
        ).show()
    }

    /** Called when the dialog closes, after its country has been stored. */
    fun onCountrySelected(hasSelection: Boolean) {
        findNavController().navigateUp()
    }
}
