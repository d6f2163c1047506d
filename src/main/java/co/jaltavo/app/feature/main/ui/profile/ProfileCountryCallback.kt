/*
 * Handles a country picked in CountryDialog on the profile. When stream is true, it sends a
 * country flow action tagged with the PROFILE origin to the host activity. Otherwise it saves the
 * country straight through the profile view model.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import co.jaltavo.app.core.ui.dialog.CountryDialog
import app.navigation.EventSink
import app.navigation.FlowAction

class ProfileCountryCallback(
    private val fragment: ProfileFragment,
    private val country: Country,
) : CountryDialog.SelectionListener {
    override fun onSelectionChanged(stream: Boolean) {
        // If the activity is not an EventSink, nothing happens.
        if (stream) {
            (fragment.requireActivity() as? EventSink)?.send(
                FlowAction.CountryFlowAction(
                    origin = CountryFlowOrigin.PROFILE,
                    country = country,
                )
            )
        } else {
            // This branch runs without any check on the activity type.
            val model = fragment.profileViewModel
            model.updateProfileUseCase.repository.saveCountry(country)
        }
    }

}
