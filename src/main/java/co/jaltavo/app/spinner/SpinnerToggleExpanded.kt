// ConstraintSetForInlineDsl is only published for the library's inline ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.spinner

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a remeasure and marks the constraint set dirty after the layout's helpers changed.
 */
internal fun spinnerToggleExpanded(expanded: MutableState<Boolean>, constraintSet: ConstraintSetForInlineDsl): () -> Unit = {
    expanded.value = !expanded.value
    constraintSet.knownDirty = true
}
