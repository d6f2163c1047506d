package co.jaltavo.app.core.ui.skintone

import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker.SkinToneSelection
import co.jaltavo.app.core.ui.skintone.SkinToneProvider.SkinTone

class SkinToneButtonFactory(
    private val picker: EmojiSkinTonePicker,
) : () -> List<SkinToneSelection> {
    /**
     * Tone names and button names are offset by one: SKIN_TONE_1 uses the default button,
     * SKIN_TONE_2 uses skinTone1Button. A new list is built on every call.
     */
    override fun invoke(): List<SkinToneSelection> = listOf<EmojiSkinTonePicker.SkinToneSelection>(
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_1, skinToneDefaultButton)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_2, skinTone1Button)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_3, skinTone2Button)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_4, skinTone3Button)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_5, skinTone4Button)
        },
        picker.binding.run {
            SkinToneSelection(SkinTone.SKIN_TONE_6, skinTone5Button)
        },
    )
}
