/*
 * Stores the arguments of a SpinnerNavGraph call so the call can be replayed as a two-argument
 * callback. The constructor keeps the navigation inputs, callbacks and entry point in fields. n
 * forwards them in the constructor's order, adds the Composer it receives as its first argument,
 * and ends with a fixed 1 passed through y0_2.a. The second argument of n is not read, so every
 * replay uses exactly the values captured at construction.
 */
package co.jaltavo.app.spinner.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.D_2;
import androidx.navigation.NavHostController;

import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint;

import java.util.List;

import k6.l_2;
import k6.p_2;

import kotlin.Unit;

public final class SpinnerNavGraphContent implements p_2 {

    /**
     * Typed as Modifier.Companion, so only the companion object can be stored here, not a chained
     * modifier.
     */
    public final Modifier.Companion modifier;

    public final NavHostController navController;

    public final List entries;

    /**
     * Meant as a position within entries. It is passed straight through with no range check here.
     */
    public final int startIndex;

    public final List extras;

    public final boolean showBar;

    public final k6.a_2 onBack;

    public final l_2 onAction;

    public final k6.a_2 onDismiss;

    public final k6.a_2 onFinish;

    public final p_2 content;

    public final l_2 onNavigate;

    /**
     * The only lifecycle-typed input, handed to SpinnerNavGraph unchanged.
     */
    public final D_2 state;

    public final SpinnerEntryPoint entryPoint;

    public final boolean fromSaved;

    public SpinnerNavGraphContent(final Modifier.Companion modifier, final NavHostController navController, final List entries, final int startIndex, final List extras, final boolean showBar, final k6.a_2 onBack, final l_2 onAction, final k6.a_2 onDismiss, final k6.a_2 onFinish, final p_2 content, final l_2 onNavigate, final D_2 state, final SpinnerEntryPoint entryPoint, final boolean fromSaved, final int changed) {
        this.modifier = modifier;
        this.navController = navController;
        this.entries = entries;
        this.startIndex = startIndex;
        this.extras = extras;
        this.showBar = showBar;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onFinish = onFinish;
        this.content = content;
        this.onNavigate = onNavigate;
        this.state = state;
        this.entryPoint = entryPoint;
        this.fromSaved = fromSaved;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        SpinnerNavGraphKt.SpinnerNavGraph(this.modifier, this.navController, this.entries, this.startIndex, this.extras, this.showBar, this.onBack, this.onAction, this.onDismiss, this.onFinish, this.content, this.onNavigate, this.state, this.entryPoint, this.fromSaved, (Composer) p1, y0_2.a(1));
        return Unit.INSTANCE;
    }
}
