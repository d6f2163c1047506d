/*
 * Measures and places a constraint layout for the result title. Each measure pass reads the state
 * delegate and then hands the incoming constraints, the layout direction, the captured measurer
 * and the optimization level to the captured layout object's f method. It then reads the height
 * delegate and reports a layout of the resulting width and height. Placement goes to a
 * ResultTitleKt placement object that holds the same layout object and measurable list, so
 * measuring and placing both go through one shared object. All five collaborators are fixed at
 * construction.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.i0_2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import java.util.List;

public final class ResultTitleLayoutPolicy implements androidx.compose.ui.layout.F_2 {
    public final i0_2 $state$delegate;
    public final androidx.constraintlayout.compose.v_2 $this_ConstraintLayout;
    public final ConstraintSetForInlineDsl $measurer;
    public final int $optimizationLevel;
    public final i0_2 $heightState$delegate;

    @Override
    public final androidx.compose.ui.layout.G_2 a(androidx.compose.ui.layout.I_2 MeasurePolicy, List measurables, long constraints) {
        // The value read here is discarded, as is the read of the height delegate after measuring.
        this.$state$delegate.getValue();
        LayoutDirection layoutDirection = MeasurePolicy.getLayoutDirection();
        int optimizationLevel = this.$optimizationLevel;
        // Packed layout size: width in the high 32 bits, height in the low 32 bits
        long layoutSize = this.$this_ConstraintLayout.f(constraints, layoutDirection, this.$measurer, measurables, optimizationLevel);
        this.$heightState$delegate.getValue();
        androidx.compose.ui.unit.p_2.a_2 companion = androidx.compose.ui.unit.p_2.b;
        // The signed shift takes the width from the high half and the mask takes the height from
        // the low half, so a layoutSize of 0x0000012C000000C8 gives a width of 300 and a height of
        // 200.
        return androidx.compose.ui.layout.I_2.W(MeasurePolicy, (int) (layoutSize >> 32), (int) (layoutSize & 0xffffffffL),
                new ResultTitleKt$ResultTitle$lambda$15$$inlined$ConstraintLayout$2$1(this.$this_ConstraintLayout, measurables));
    }

    /**
     * The collaborators are stored as given, so a null one only fails once a measure pass calls
     * into it.
     */
    public ResultTitleLayoutPolicy(i0_2 stateDelegate, androidx.constraintlayout.compose.v_2 constraintLayout, ConstraintSetForInlineDsl measurer, int optimizationLevel, i0_2 heightStateDelegate) {
        this.$state$delegate = stateDelegate;
        this.$this_ConstraintLayout = constraintLayout;
        this.$measurer = measurer;
        this.$optimizationLevel = optimizationLevel;
        this.$heightState$delegate = heightStateDelegate;
    }
}
