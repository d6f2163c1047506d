/*
 * Stores the arguments for ResultsViewKt.ResultsScreen and forwards them, unchanged and in
 * constructor order, when n is called. n adds its first argument, cast as the composer, and a flag
 * from y0_2.a(1). All fields are final, so every call to n renders with the same game, results,
 * callbacks and loading flag, and new values need a new instance.
 */
package co.jaltavo.app.swipewithfriends.results;

import androidx.compose.runtime.y0_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.I_2;

import co.jaltavo.app.core.model.swipewithfriends.Game;

import java.util.List;

import k6.a_2;
import k6.l_2;
import k6.p_2;

import kotlin.z_2;

public final class ResultsContentLambda implements p_2 {
    public final I_2 lifecycle;
    public final I_2 stateHolder;
    public final Game game;
    public final androidx.compose.ui.g_2.a_2 modifier;
    public final List results;
    public final D_2 uiState;
    public final ResultsViewModel viewModel;
    public final l_2 onRetry;
    public final l_2 onBack;
    public final a_2 onDone;
    public final boolean isLoading;

    public ResultsContentLambda(Game game, androidx.compose.ui.g_2.a_2 modifier, List results, D_2 uiState, ResultsViewModel viewModel, boolean isLoading, l_2 onRetry, l_2 onBack, a_2 onDone, I_2 lifecycle, I_2 stateHolder, int i) {
        this.game = game;
        this.modifier = modifier;
        this.results = results;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.isLoading = isLoading;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onDone = onDone;
        this.lifecycle = lifecycle;
        this.stateHolder = stateHolder;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // A non-Integer second argument has already failed its cast above. The value itself is
        // ignored, and the flag is derived from the constant 1 rather than from a stored changed
        // value.
        int i = y0_2.a(1);
        I_2 lifecycle = this.lifecycle;
        I_2 stateHolder = this.stateHolder;
        // The argument order must match ResultsScreen's parameters exactly; game through
        // stateHolder follow the constructor's order.
        ResultsViewKt.ResultsScreen(this.game, this.modifier, this.results, this.uiState, this.viewModel, this.isLoading, this.onRetry, this.onBack, this.onDone, lifecycle, stateHolder, composer, i);
        return z_2.a;
    }
}
