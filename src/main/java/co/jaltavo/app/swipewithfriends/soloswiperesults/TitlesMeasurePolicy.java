/*
 * A measure policy for a constraint layout. On each measure pass it reads two holders and asks
 * constraintSet to measure the children against the incoming constraints, the layout direction,
 * the inline constraint set and the stored flags. It then reports the resulting size together with
 * a placement block built from the same constraint set and measurables.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults;

import androidx.compose.runtime.i0_2;
import androidx.compose.ui.layout.F_2;
import androidx.compose.ui.layout.G_2;
import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.v_2;

import java.util.List;

public final class TitlesMeasurePolicy implements F_2 {
    public final int flags;
    public final i0_2 layoutState;
    public final ConstraintSetForInlineDsl constraintSetDsl;
    public final i0_2 stateHolder;
    public final v_2 constraintSet;

    @Override
    public final G_2 a(final I_2 measureScope, final List measurables, final long constraints) {
        // The value is read and discarded, so only the read itself has any effect here.
        this.stateHolder.getValue();
        final LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        final int flags = this.flags;
        // The result packs width and height into one long. For example, 0x0000019000000258 unpacks
        // to width 400 and height 600.
        final long layoutSize = this.constraintSet.f(constraints, layoutDirection, constraintSetDsl, measurables, flags);
        // As with stateHolder, the value is read and its result dropped.
        this.layoutState.getValue();
        final androidx.compose.ui.unit.p_2.a_2 companion = androidx.compose.ui.unit.p_2.b;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        return I_2.W(measureScope, (int)(layoutSize >> 32), (int)(layoutSize & 0xFFFFFFFFL), new SoloSwipeResultsViewKt$TitlesView$1$1$1$1$invoke$lambda$11$$inlined$ConstraintLayout$2$1(this.constraintSet, measurables));
    }

    /**
     * Constructor parameters come in a different order from the field declarations: stateHolder
     * first and layoutState last.
     */
    public TitlesMeasurePolicy(final i0_2 stateHolder, final v_2 constraintSet, final ConstraintSetForInlineDsl constraintSetDsl, final int flags, final i0_2 layoutState) {
        this.stateHolder = stateHolder;
        this.constraintSet = constraintSet;
        this.constraintSetDsl = constraintSetDsl;
        this.flags = flags;
        this.layoutState = layoutState;
    }
}
