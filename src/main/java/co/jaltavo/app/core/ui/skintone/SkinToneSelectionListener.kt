/*
 * Stores a picked skin tone as its enum ordinal, so reordering the SkinTone entries changes what
 * the stored numbers mean.
 */
package co.jaltavo.app.core.ui.skintone

import co.jaltavo.app.core.ui.skintone.SkinToneProvider.SkinTone

class SkinToneSelectionListener(
    private val state: SkinTonePickerState,
) : (SkinTone) -> Unit {
    override fun invoke(skinTone: SkinTone) {
        state.skinToneProvider.userInfoStoreUseCase.value.repository.setSkinTone(skinTone.ordinal)
    }
}
