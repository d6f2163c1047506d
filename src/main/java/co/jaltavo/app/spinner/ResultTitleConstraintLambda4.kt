@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.designInfoProvider

internal class ResultTitleConstraintLambda4(
    val measurer: androidx.constraintlayout.compose.Measurer,
) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    /**
     * Sets the measurer as the design-info provider of the semantics receiver.
     */
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
