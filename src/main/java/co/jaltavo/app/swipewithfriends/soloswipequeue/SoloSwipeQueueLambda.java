/*
 * Replays the arguments for SoloSwipeQueueKt.SelectedTitlesList on each call to n, passing the
 * first argument as the composer and a flag derived from changed.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue;

import androidx.compose.runtime.y0_2;

import java.util.ArrayList;
import java.util.List;

import k6.a_2;
import k6.l_2;
import k6.p_2;

import kotlin.z_2;

public final class SoloSwipeQueueLambda implements p_2 {
    public final androidx.compose.ui.g_2 modifier;
    public final l_2 onTitleClick;
    public final a_2 onClose;
    public final List titles;
    public final p_2 content;
    /**
     * Kept as the ArrayList it was given, separate from titles, and passed last before the
     * composer, so edits made to it elsewhere are seen by the next call.
     */
    public final ArrayList selected;
    public final int changed;

    public SoloSwipeQueueLambda(androidx.compose.ui.g_2 modifier, List titles, l_2 onTitleClick, p_2 content, a_2 onClose, ArrayList selected, int changed) {
        this.modifier = modifier;
        this.titles = titles;
        this.onTitleClick = onTitleClick;
        this.content = content;
        this.onClose = onClose;
        this.selected = selected;
        this.changed = changed;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // OR with 1 sets the lowest bit, so 4 gives 5.
        int i = y0_2.a(this.changed | 1);
        ArrayList arrayList = this.selected;
        SoloSwipeQueueKt.SelectedTitlesList(this.modifier, this.titles, this.onTitleClick, this.content, this.onClose, arrayList, composer, i);
        return z_2.a;
    }
}
