// Measurer and designInfoProvider are only published for the library's inline ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.spinner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the ConstraintLayout measurer as design info in the layout's semantics.
 */
internal fun spinnerSemanticsBinder(
    constraintSet: Measurer
): (SemanticsPropertyReceiver) -> Unit = { semantics ->
    semantics.designInfoProvider = constraintSet
}
