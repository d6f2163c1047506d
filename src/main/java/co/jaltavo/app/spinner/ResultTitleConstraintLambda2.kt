package co.jaltavo.app.spinner

class ResultTitleConstraintLambda2(
    val measurer: androidx.constraintlayout.compose.v_2,
    val measurables: List<*>,
) : Function1<androidx.compose.ui.layout.U_2.a_2, Unit> {
    /**
     * Runs with the placement scope and the measurables captured at construction time.
     */
    override fun invoke(placementScope: androidx.compose.ui.layout.U_2.a_2) {
        measurer.e(placementScope, measurables)
    }
}
