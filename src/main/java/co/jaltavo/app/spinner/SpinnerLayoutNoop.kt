// Measurer is only published for the library's inline ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.spinner

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Places the measured children of the spinner layout through the ConstraintLayout measurer.
 */
internal fun spinnerLayoutNoop(
    constraintSet: Measurer,
    ids: List<Measurable>,
): (Placeable.PlacementScope) -> Unit = { scope -> with(constraintSet) { scope.performLayout(ids) } }
