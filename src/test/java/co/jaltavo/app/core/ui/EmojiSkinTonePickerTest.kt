/*
 * Builds the picker under Theme_Queue and lists its six tone buttons in order, default first. One
 * tone is checked in code before the listener is attached, so only the click's report lands in
 * reported. The final check expects index four, the medium-dark button, to be the only one
 * checked.
 */
package co.jaltavo.app.core.ui

import android.app.Application
import android.view.ContextThemeWrapper
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker
import co.jaltavo.app.core.ui.skintone.SkinToneProvider.SkinTone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tapped tone button becomes the only checked one and its tone is reported and kept as selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiSkinTonePickerTest {

    private val picker = EmojiSkinTonePicker(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue))
    private val buttons = picker.binding.run {
        listOf(buttonDefault, buttonLight, buttonMediumLight, buttonMedium, buttonMediumDark, buttonDark)
    }

    @Test
    fun tappedToneIsTheOnlyCheckedOneAndIsReported() {
        val reported = mutableListOf<SkinTone>()
        // A different tone starts checked, so the final check also shows that the earlier one was
        // cleared.
        picker.setChecked(SkinTone.SKIN_TONE_2)
        picker.setOnSkinToneChangeListener { reported += it }

        picker.binding.buttonMediumDark.performClick()

        assertEquals(listOf(SkinTone.SKIN_TONE_5), reported)
        assertEquals(SkinTone.SKIN_TONE_5, picker.selectedSkinTone)
        assertEquals(listOf(false, false, false, false, true, false), buttons.map { it.isChecked })
    }
}
