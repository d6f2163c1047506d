package co.jaltavo.app.spinner

class ResultTitleConstraintLambda4(
    val measurer: androidx.constraintlayout.compose.v_2,
) : Function1<androidx.compose.ui.semantics.u_2, Unit> {
    /**
     * Hands the semantics receiver and the measurer to x_2.a together.
     */
    override fun invoke(semantics: androidx.compose.ui.semantics.u_2) {
        androidx.constraintlayout.compose.x_2.a(semantics, measurer)
    }
}
