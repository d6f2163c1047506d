package co.jaltavo.app.spinner

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import co.jaltavo.app.core.model.titles.Title

/**
 * Clears the selected title and resets the rotation when [shouldReset] is set.
 */
internal suspend fun resetSpinnerState(
    shouldReset: Boolean,
    selectedTitle: MutableState<Title?>,
    rotation: MutableFloatState,
) {
    // When shouldReset is false neither state is written, so callers may call this
    // unconditionally.
    if (shouldReset) {
        selectedTitle.value = null
        rotation.floatValue = 0f
    }
}
