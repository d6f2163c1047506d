/*
 * Binds the arguments for SoloSwipeQueueKt.SoloSwipeQueueContent so they can be supplied later
 * through n. n adds its first argument, cast as the composer, and a flag from y0_2.a(1).
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue;

import androidx.compose.runtime.y0_2;

import co.jaltavo.app.core.ui.SingleLiveEvent;

import java.util.List;

import k6.a_2;
import k6.l_2;
import k6.p_2;

import kotlin.z_2;

public final class SoloSwipeAddToQueueLambda implements p_2 {
    public final SingleLiveEvent theme;
    public final a_2 onDismiss;
    /**
     * Despite its name, this field holds the SoloSwipeQueueViewModel; it is passed as the second
     * argument, separate from bodyContent.
     */
    public final SoloSwipeQueueViewModel content;
    public final List queue;
    public final l_2 onAdd;
    public final p_2 bodyContent;
    public final androidx.compose.ui.g_2.a_2 modifier;

    public SoloSwipeAddToQueueLambda(androidx.compose.ui.g_2.a_2 modifier, SoloSwipeQueueViewModel content, List queue, l_2 onAdd, p_2 bodyContent, a_2 onDismiss, SingleLiveEvent theme, int i) {
        this.modifier = modifier;
        this.content = content;
        this.queue = queue;
        this.onAdd = onAdd;
        this.bodyContent = bodyContent;
        this.onDismiss = onDismiss;
        this.theme = theme;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flag comes from the constant 1; the second argument of n is checked only by its
        // Integer cast.
        int i = y0_2.a(1);
        a_2 onDismiss = this.onDismiss;
        SingleLiveEvent singleLiveEvent = this.theme;
        SoloSwipeQueueKt.SoloSwipeQueueContent(this.modifier, this.content, this.queue, this.onAdd, this.bodyContent, onDismiss, singleLiveEvent, composer, i);
        return z_2.a;
    }
}
