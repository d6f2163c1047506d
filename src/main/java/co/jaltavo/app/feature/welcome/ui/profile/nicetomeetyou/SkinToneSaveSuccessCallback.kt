/*
 * Success callback for the profile save, run with the values captured when onDone started the
 * request.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.skintone.SkinToneProvider

class SkinToneSaveSuccessCallback(
    private val viewModel: NiceToMeetYouViewModel,
    private val skinTone: SkinToneProvider.SkinTone,
    private val name: String,
    private val photo: String?,
    private val hasPhoto: Boolean,
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        viewModel.run {
            // The tone is stored by its enum ordinal, so reordering SkinTone changes what stored
            // values mean.
            saveSkinToneUseCase.repository.setSkinTone(skinTone.ordinal)
            reportSubmit(name, photo, hasPhoto, EventResult.SUCCESS)
            // Marking the step complete before navigating makes a later onDone skip the save and
            // only navigate. If _state has no value, the copy gives null.
            _state.setLiveDataValue(_state.value?.copy(hasCompletedStep = true))
            pendingEvent.setLiveDataValue(NiceToMeetYouDefaults.destinationAfterNext)
        }
    }
}
