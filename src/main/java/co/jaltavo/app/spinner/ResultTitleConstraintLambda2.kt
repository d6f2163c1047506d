// Measurer is only published for the library's inline ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package co.jaltavo.app.spinner

internal class ResultTitleConstraintLambda2(
    val measurer: androidx.constraintlayout.compose.Measurer,
    val measurables: List<*>,
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // Lays out the measurables through the measurer's performLayout, with placementScope as
        // receiver. The cast is unchecked, so every element of measurables must be a Measurable.
        with(measurer) { placementScope.performLayout(measurables as List<androidx.compose.ui.layout.Measurable>) }
    }
}
