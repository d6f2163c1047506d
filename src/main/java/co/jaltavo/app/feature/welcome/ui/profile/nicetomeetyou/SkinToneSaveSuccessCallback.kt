package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.skintone.SkinToneProvider

class SkinToneSaveSuccessCallback(
    private val viewModel: NiceToMeetYouViewModel,
    private val skinTone: SkinToneProvider.SkinTone,
    private val name: String,
    private val photo: String?,
    private val hasPhoto: Boolean,
) : (Unit) -> Unit {
    /**
     * The step is marked done before navigation is queued, so a repeated onDone only navigates and
     * does not save again.
     */
    override fun invoke(args: Unit) {
        viewModel.run {
            // Stored by ordinal, so reordering SkinTone changes what saved values mean.
            saveSkinToneUseCase.repository.saveSkinTone(skinTone.ordinal)
            reportSubmit(name, photo, hasPhoto, EventResult.SUCCESS)
            BaseViewModel.updateValue(_state, _state.value?.copy(hasCompletedStep = true))
            BaseViewModel.updateValue(pendingEvent, NiceToMeetYouDefaults.destinationAfterNext)
        }
    }
}
