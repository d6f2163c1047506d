package co.jaltavo.app.core.ui.skintone

import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker.SkinToneSelection
import co.jaltavo.app.core.ui.skintone.SkinToneProvider.SkinTone

class SkinToneButtonFactory(
    private val picker: EmojiSkinTonePicker,
) : () -> List<SkinToneSelection> {
    /**
     * SKIN_TONE_1 uses the default button, SKIN_TONE_2 the light one, and so on to the dark one.
     * A new list is built on every call.
     */
    override fun invoke(): List<SkinToneSelection> = listOf<EmojiSkinTonePicker.SkinToneSelection>(
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_1, buttonDefault)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_2, buttonLight)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_3, buttonMediumLight)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_4, buttonMedium)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_5, buttonMediumDark)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_6, buttonDark)
        },
    )
}
