/*
 * Measures a constraint layout for the add-to-queue view. constraintSet.f does all child
 * measurement against the incoming constraints, layout direction and measureFlags. The resulting
 * size is handed to the receiver with a placement callback over the same constraint set and
 * measurables. Values read from widthState and heightState are not used in the size.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue;

import androidx.compose.runtime.i0_2;
import androidx.compose.ui.layout.F_2;
import androidx.compose.ui.layout.G_2;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.v_2;

import java.util.List;

public final class SoloSwipeAddToQueueMeasurePolicy implements F_2 {
    public final i0_2 widthState;
    public final v_2 constraintSet;
    public final ConstraintSetForInlineDsl constraintSetDsl;
    public final int measureFlags;
    public final i0_2 heightState;

    public SoloSwipeAddToQueueMeasurePolicy(i0_2 widthState, v_2 constraintSet, ConstraintSetForInlineDsl constraintSetDsl, int measureFlags, i0_2 heightState) {
        this.widthState = widthState;
        this.constraintSet = constraintSet;
        this.constraintSetDsl = constraintSetDsl;
        this.measureFlags = measureFlags;
        this.heightState = heightState;
    }

    @Override // androidx.compose.ui.layout.F_2
    public final G_2 a(I_2 receiver, List measurables, long constraints) {
        // Read before measuring; the value is discarded.
        this.widthState.getValue();
        LayoutDirection layoutDirection = receiver.getLayoutDirection();
        int i = this.measureFlags;
        // The long packs both dimensions, for example 0x000002D000000500, which the return below
        // decodes as width 720 and height 1280; each half is read as a signed int.
        long size = this.constraintSet.f(constraints, layoutDirection, this.constraintSetDsl, measurables, i);
        this.heightState.getValue();
        androidx.compose.ui.unit.p_2.a_2 companion = androidx.compose.ui.unit.p_2.b;
        // The measured size packs the width into the high 32 bits and the height into the low 32 bits.
        return I_2.W(receiver, (int) (size >> 32), (int) (size & 4294967295L), new SoloSwipeAddToQueueKt$SoloSwipeAddToQueueView$lambda$23$lambda$22$lambda$21$lambda$20$lambda$19$$inlined$ConstraintLayout$2$1(this.constraintSet, measurables));
    }
}
