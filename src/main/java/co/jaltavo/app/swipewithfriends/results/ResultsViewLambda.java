/*
 * Captures the game, results, friends list, visibility flag, callbacks and owners for
 * ResultsViewKt.ResultsView and replays them on each call to n, adding the first argument cast as
 * the composer. The constructor stores the lists as passed, without copying, so changes made
 * elsewhere to the results or friends lists show up in the next call. Replacing the game or a
 * callback needs a new instance.
 */
package co.jaltavo.app.swipewithfriends.results;

import androidx.compose.runtime.y0_2;
import androidx.lifecycle.I_2;

import co.jaltavo.app.core.model.swipewithfriends.Game;

import java.util.List;

import k6.a_2;
import k6.l_2;
import k6.p_2;

import kotlin.z_2;

public final class ResultsViewLambda implements p_2 {
    public final I_2 lifecycleOwner;
    public final I_2 savedState;
    public final Game game;
    public final androidx.compose.ui.g_2 modifier;
    public final List results;
    public final List friends;
    public final l_2 onSwipe;
    public final a_2 onFinish;
    public final a_2 onClose;
    public final boolean isVisible;
    public final int changed;

    public ResultsViewLambda(Game game, androidx.compose.ui.g_2 modifier, List results, List friends, boolean isVisible, l_2 onSwipe, a_2 onFinish, a_2 onClose, I_2 lifecycleOwner, I_2 savedState, int changed) {
        this.game = game;
        this.modifier = modifier;
        this.results = results;
        this.friends = friends;
        this.isVisible = isVisible;
        this.onSwipe = onSwipe;
        this.onFinish = onFinish;
        this.onClose = onClose;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
        this.changed = changed;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 forces the lowest bit on, so 8 becomes 9; the second argument of n is only
        // type-checked as Integer.
        int i = y0_2.a(this.changed | 1);
        List list = this.friends;
        I_2 lifecycleOwner = this.lifecycleOwner;
        I_2 savedState = this.savedState;
        // The arguments follow constructor order from game to savedState, with the composer and
        // the derived flag last.
        ResultsViewKt.ResultsView(this.game, this.modifier, this.results, list, this.isVisible, this.onSwipe, this.onFinish, this.onClose, lifecycleOwner, savedState, composer, i);
        return z_2.a;
    }
}
