/*
 * Measures a constraint layout's children. a passes the constraints, layout direction, constraint
 * set, children and optimization level to the measurer. It unpacks the returned long into width
 * and height and hands both to I_2.W, along with a placement block built from the same measurer
 * and children. The two i0_2 fields are only read, one before and one after the measurer call.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.i0_2;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import java.util.List;

public final class GameViewMeasurePolicy implements androidx.compose.ui.layout.F_2 {
    public final ConstraintSetForInlineDsl $constraintSet;
    public final i0_2 $contentState;
    public final i0_2 $layoutState;
    public final int $optimization;
    public final androidx.constraintlayout.compose.v_2 $measurer;

    public GameViewMeasurePolicy(i0_2 layoutState, androidx.constraintlayout.compose.v_2 measurer, ConstraintSetForInlineDsl constraintSet, int optimization, i0_2 contentState) {
        this.$layoutState = layoutState;
        this.$measurer = measurer;
        this.$constraintSet = constraintSet;
        this.$optimization = optimization;
        this.$contentState = contentState;
    }

    @Override
    public final androidx.compose.ui.layout.G_2 a(androidx.compose.ui.layout.I_2 MeasurePolicy, List measurables, long constraints) {
        this.$layoutState.getValue();
        long layoutSize = this.$measurer.f(constraints, MeasurePolicy.getLayoutDirection(), this.$constraintSet, measurables, this.$optimization);
        this.$contentState.getValue();
        androidx.compose.ui.unit.p_2.a_2 sizeCompanion = androidx.compose.ui.unit.p_2.b;
        // Width is packed in the high 32 bits, height in the low 32 bits.
        return androidx.compose.ui.layout.I_2.W(MeasurePolicy, (int) (layoutSize >> 32), (int) (layoutSize & 4294967295L), new GameViewKt$GameView$lambda$94$lambda$81$$inlined$ConstraintLayout$2$1(this.$measurer, measurables));
    }
}
