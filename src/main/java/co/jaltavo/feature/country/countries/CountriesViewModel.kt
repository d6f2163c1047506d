/*
 * Holds the picker's countries as SelectableCountry items and marks the entries whose code matches
 * the chosen one. The fragment calls getCountries first, which needs the list loaded before the
 * other calls do anything. selectCountry rebuilds the list around the tapped code, and
 * saveSelectedCountry stores that choice. From onboarding it saves locally and fires closeEvent;
 * otherwise it passes the choice to the profile update use case. A coroutine started at
 * construction sends country-change signals to a profile collector.
 */
package co.jaltavo.feature.country.countries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import country.CountryChangesUseCase
import country.GetCountriesUseCase
import country.SaveCountryUseCase
import country.SavedCountryUseCase
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class CountriesViewModel(
    private val countriesUseCase: GetCountriesUseCase,
    private val savedCountryUseCase: SavedCountryUseCase,
    private val updateProfileUseCase: GetNotificationsUseCase,
    private val profileUseCase: BlockUserUseCase,
    val saveCountryUseCase: SaveCountryUseCase,
    private val countryChangesUseCase: CountryChangesUseCase,
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    private val mutableCountries = MutableLiveData<List<SelectableCountry>>()
    val countries: LiveData<List<SelectableCountry>> = mutableCountries

    init {
        // Runs for the view model's lifetime. Only true emissions reach the collector; false is
        // dropped.
        viewModelScope.launch {
            countryChangesUseCase.observeCountryChanges()
                .filter { it }
                .collect(CountriesProfileCollector(this@CountriesViewModel))
        }
    }

    fun getCountries(country: Country?) {
        // The passed country wins over the one saved on the device
        val selectedCode = country?.code ?: savedCountryUseCase.execute()
        // For example, with no passed country and a saved code of DE, the DE item is marked
        // selected and every other item is not.
        launchRequest(
            request = { countriesUseCase.execute() },
            onSuccess = { list -> list as List<Country>
                mutableCountries.value = list.map {
                    SelectableCountry(
                        code = it.code,
                        name = it.name,
                        isSelected = it.code == selectedCode,
                    )
                }
            },
            onFailure = { true },
            showLoading = true,
        )
    }

    fun saveSelectedCountry(origin: CountryFlowOrigin) {
        // Returns without doing anything while the list is unloaded or nothing is selected, so
        // pressing Done before a choice has no effect.
        val selectedItem = mutableCountries.value
            ?.find { it.isSelected }
            ?: return
        when (origin) {
            CountryFlowOrigin.ONBOARDING -> {
                saveCountryUseCase.execute(selectedItem.code)
                closeEvent.call()
            }

            // This branch does not fire closeEvent, so the sheet stays open after the update
            // request.
            CountryFlowOrigin.PROFILE,
            CountryFlowOrigin.SETTINGS,
            -> updateProfileUseCase.updateCountry(
                Country(
                    name = selectedItem.name,
                    code = selectedItem.code,
                ),
            )
        }
    }

    fun selectCountry(selectedCountry: SelectableCountry) {
        // Does nothing before the list loads. Each item is copied with its flag recomputed, so
        // items sharing the tapped code become selected, the rest are cleared, and a new list is
        // posted.
        val countryList = mutableCountries.value
            ?.map { it.copy(isSelected = it.code == selectedCountry.code) }
            ?: return
        mutableCountries.value = countryList
    }

    /**
     * Requests the user profile and discards the result in onSuccess.
     */
    fun reloadCachedProfile() = launchRequest(
        request = { profileUseCase.getUserProfile() },
        onSuccess = {},
    )
}
