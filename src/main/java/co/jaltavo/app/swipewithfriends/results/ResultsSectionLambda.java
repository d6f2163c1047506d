/*
 * Holds the arguments for ResultsViewKt.ResultsButton and forwards them on each call to n, with
 * the first argument cast as the composer.
 */
package co.jaltavo.app.swipewithfriends.results;

import androidx.compose.runtime.y0_2;

import k6.a_2;
import k6.p_2;

import kotlin.z_2;

public final class ResultsSectionLambda implements p_2 {
    public final a_2 onClick;
    public final int changed;
    public final int stateFlags;
    public final long offsetX;
    public final long offsetY;

    public ResultsSectionLambda(int stateFlags, long offsetX, long offsetY, a_2 onClick, int changed) {
        this.stateFlags = stateFlags;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest bit of the stored flags: 6 becomes 7, while an odd value such
        // as 5 stays 5.
        int i = y0_2.a(this.changed | 1);
        long j = this.offsetY;
        a_2 onClick = this.onClick;
        // stateFlags, offsetX, offsetY and onClick are passed in constructor order.
        ResultsViewKt.ResultsButton(this.stateFlags, this.offsetX, j, onClick, composer, i);
        return z_2.a;
    }
}
