/*
 * Drives the introduce-yourself step: the screen sets displayName, handle and the availability
 * flag and calls validateInput to refresh the state, and Done signs in with those values. After
 * sign-in, a saved country goes to saveCountry and the step finishes only when the country result
 * flow reports success or error; with no saved country it finishes at once.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import country.CountryChangesUseCase
import country.SavedCountryUseCase
import app.lookup.ResourceLookup
import app.mentions.StringResolver
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase as GetNotificationsUseCase
import co.jaltavo.app.core.domain.profile.GetProfileDetailsUseCase
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue as setValueIfChanged
import co.jaltavo.app.core.ui.SingleLiveEvent
import java.util.TimeZone
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class IntroduceYourselfViewModel(
    private val createProfileUseCase: GetProfileDetailsUseCase,
    private val stringProvider: StringResolver,
    private val displayNameValidator: ResourceLookup,
    private val handleValidator: ResourceLookup,
    private val updateProfileUseCase: GetNotificationsUseCase,
    private val savedCountryUseCase: SavedCountryUseCase,
    private val countryChangesUseCase: CountryChangesUseCase
) : BaseViewModel() {

    private val _state = MutableLiveData(IntroduceYourselfState())
    val state: LiveData<IntroduceYourselfState> = _state.distinctUntilChanged()

    val events = SingleLiveEvent<NavDirections>()

    /** The state under the name the screen observes. */
    val uiState: LiveData<IntroduceYourselfState> get() = state

    /**
     * Plain fields written by the screen; nothing is recomputed until validateInput runs, and
     * onDoneClicked sends their current values.
     */
    var displayName: String = ""
    var handle: String = ""
    var isHandleAvailable: Boolean = false

    /** What the screen sets from the phone field: with no number, or a valid one, Done may enable. */
    var isPhoneValid: Boolean
        get() = isHandleAvailable
        set(value) { isHandleAvailable = value }
    var phoneNumber: String? = null
    var email: String? = null

    /**
     * Sets hasCompletedStep while keeping every other field, then posts the home action; both the
     * init collector and a sign-in without a saved country end here.
     */
    private fun clearErrorsAndNavigate() {
        _state.setValueIfChanged(_state.value?.copy(hasCompletedStep = true))

        pendingEvent.setValueIfChanged(IntroduceYourselfFragmentDirections.actionOpenHome())
    }

    init {
        viewModelScope.launch {
            // Only a finished country update (success or error) completes the step
            countryChangesUseCase.repository.resultFlow
                .filter { it.actionState == ActionState.ERROR || it.actionState == ActionState.SUCCESS }
                .collect {
                    clearErrorsAndNavigate()
                }
        }
    }

    /**
     * A finished step skips the request and just posts home again, so Done cannot sign in again
     * after completion; otherwise a blank handle or a disabled Done button returns silently.
     */
    fun onDoneClicked() {
        val currentState = _state.value ?: return

        if (currentState.hasCompletedStep) {
            pendingEvent.setValueIfChanged(IntroduceYourselfFragmentDirections.actionOpenHome())
            return
        }

        if (!currentState.isHandleFilled) return
        if (!currentState.isDoneEnabled) return

        launchRequest(
            request = {
                createProfileUseCase.repository.signIn(
                    displayName = displayName,
                    handle = handle,
                    phone = phoneNumber,
                    email = email,
                    timeZone = TimeZone.getDefault().id
                )
            },
            onSuccess = {
                val country = savedCountryUseCase.repository.country
                    ?.let { countryCode ->
                        Country(code = countryCode, name = countryCode)
                    }

                if (country != null) {
                    // The step does not finish here; clearErrorsAndNavigate then runs only from
                    // the init collector, once the country result flow ends in success or error.
                    // The country uses its code as both its code and its name.
                    updateProfileUseCase.repository.saveCountry(country)
                } else {
                    clearErrorsAndNavigate()
                }
            },
            onFailure = { errorType ->
                val isHandleError = errorType == ErrorType.HANDLE_EXISTS ||
                        errorType == ErrorType.HANDLE_NOT_ALLOWED

                if (isHandleError) {
                    // Only HANDLE_EXISTS and HANDLE_NOT_ALLOWED are shown, as the handle field's
                    // error, and they return true with isDoneEnabled unchanged; every other error
                    // returns false and leaves the state untouched.
                    _state.value = _state.value?.copy(handleError = stringProvider.getString(errorType.messageRes))
                    return@launchRequest true
                }

                false
            },
            showLoading = true
        )
    }

    /**
     * Blank fields get no error message but still keep Done disabled, and the validators run only
     * on text that is not blank. Example: displayName Ana with a blank handle gives both errors
     * null, isDoneEnabled false and isHandleFilled false, so onDoneClicked stops at its handle
     * check.
     */
    fun validateInput() {
        val isDisplayNameEmpty = displayName.isBlank()
        val displayNameError = if (isDisplayNameEmpty) {
            null
        } else {
            displayNameValidator.lookup(displayName).errorMessage
        }

        val isHandleEmpty = handle.isBlank()
        val handleError = if (isHandleEmpty) {
            null
        } else {
            handleValidator.lookup(handle).errorMessage
        }

        // Done also needs isHandleAvailable, the same flag the screen sets through isPhoneValid.
        val shouldEnableDoneButton = !isDisplayNameEmpty && displayNameError == null &&
                !isHandleEmpty && handleError == null && isHandleAvailable

        _state.value = _state.value?.copy(
            displayNameError = displayNameError,
            handleError = handleError,
            isDoneEnabled = shouldEnableDoneButton,
            isHandleFilled = !isHandleEmpty
        )
    }
}
