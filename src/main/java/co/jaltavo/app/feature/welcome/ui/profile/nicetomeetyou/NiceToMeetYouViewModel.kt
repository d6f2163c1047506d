/*
 * Holds the profile-creation screen's state and runs its requests through launchRequest. onDone
 * saves the name, skin tone, photo and saved country, and its success callback then marks the step
 * complete and navigates, so a later onDone skips the save and only navigates.
 * randomizeProfilePicture writes the returned photo into the state, which the screen reads through
 * state or profilePicture. reportSubmit turns each save outcome into an analytics event.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.CreateProfileReportingEvent
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.domain.profile.RandomizeProfilePhotoUseCase
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeSnapchatTokenUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import country.SavedCountryUseCase

class NiceToMeetYouViewModel(
    private val updateProfile: UpdateProfileUseCase,
    private val randomizeProfilePhotoUseCase: RandomizeProfilePhotoUseCase,
    private val exchangeSnapchatToken: ExchangeSnapchatTokenUseCase,
    private val savedCountryUseCase: SavedCountryUseCase,
    val saveSkinToneUseCase: UserInfoStoreUseCase,
) : BaseViewModel() {

    /**
     * _state is internal so that the callback classes in this package can write it. Observers see
     * it only through state, which drops repeated equal values.
     */
    internal val _state: MutableLiveData<NiceToMeetYouState> =
        MutableLiveData(NiceToMeetYouState())
    val state: LiveData<NiceToMeetYouState> =
        _state.distinctUntilChanged()

    /** The state under the name the screen observes for the photo. */
    val profilePicture: LiveData<NiceToMeetYouState> get() = state

    /**
     * Fired by NiceToMeetYouViewModelCallback with action 0.
     */
    val navigationEvent: SingleLiveEvent<AnalyticsEvent> = SingleLiveEvent()

    fun onDone(
        name: String,
        skinTone: SkinToneProvider.SkinTone,
        photoBase64: String?,
        cameFromPendingCrop: Boolean,
    ) {
        val currentState = state.value
        // The profile was already saved, so only move on to the next step.
        if (currentState != null && currentState.hasCompletedStep) {
            pendingEvent.setLiveDataValue(NiceToMeetYouDefaults.destinationAfterNext)
        } else {
            // The country is read at tap time and sent with the profile.
            val countryCode = savedCountryUseCase.repository.country
            // On success the skin tone is stored, SUCCESS is reported, the step is marked complete
            // and the screen navigates. On failure only FAILED is reported, and the callback
            // returns false.
            launchRequest(
                { updateProfile(name, skinTone, photoBase64, countryCode) },
                SkinToneSaveSuccessCallback(this, skinTone, name, photoBase64, cameFromPendingCrop),
                SkinToneSaveFailureCallback(this, name, photoBase64, cameFromPendingCrop),
                true,
            )
        }
    }

    /** A Snapchat login's token, exchanged for the session as the welcome screens do. */
    fun onSnapchatTokenObtained(token: String) = launchRequest({ exchangeSnapchatToken(token) }, {})

    fun randomizeProfilePicture() {
        // The returned photo string goes to NiceToMeetYouViewModelCallback with action 1, which
        // copies it into the state. Errors go to UpdatesUiLambdaDispatcher with code 9, and its
        // result is cast to Boolean.
        launchRequest(
            { randomizeProfilePhotoUseCase() },
            NiceToMeetYouViewModelCallback(this, 1),
            { UpdatesUiLambdaDispatcher(9)(it) as Boolean },
            true,
        )
    }

    fun reportSubmit(
        name: String,
        photo: String?,
        hasPhoto: Boolean,
        result: EventResult,
    ) {
        // The checks run in order. A null photo gives NONE even when hasPhoto is true, a photo
        // with hasPhoto true gives BITMOJI, and a photo with hasPhoto false gives PHOTO.
        val photoType = when {
            photo == null -> CreateProfileReportingEvent.PhotoType.NONE
            hasPhoto -> CreateProfileReportingEvent.PhotoType.BITMOJI
            else -> CreateProfileReportingEvent.PhotoType.PHOTO
        }

        trackEvent(
            CreateProfileReportingEvent(
                namespace = AnalyticsNamespace.CREATE_PROFILE,
                event = AnalyticsEvent.SUBMIT,
                eventResult = result,
                photoType = photoType,
                nameLength = name.length,
            ),
        )
    }
}
