/*
 * Onboarding view model that only holds a SaveCountryUseCase and adds no behaviour.
 */
package app.onboarding.country

import co.jaltavo.app.core.ui.BaseViewModel
import country.SaveCountryUseCase

class CountrySelectionViewModel(private val saveCountryUseCase: SaveCountryUseCase) : BaseViewModel()
