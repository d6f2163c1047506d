/*
 * Runs one of two click behaviours chosen by variant, with target and argument cast to whatever
 * types that variant expects.
 */
package co.jaltavo.app.swipewithfriends.results;

import androidx.lifecycle.d0_2;

import co.jaltavo.app.core.analytics.AnalyticsScreenName;
import co.jaltavo.app.core.analytics.AnalyticsTracker;

import java.util.List;

import k6.a_2;
import k6.l_2;

import kotlin.z_2;

public final class ResultsClickAction implements a_2 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ResultsClickAction(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // k6.a_2
    public final Object c() {
        switch (this.variant) {
            case 0:
                ResultsViewModel resultsViewModel = (ResultsViewModel) this.target;
                // In variant 0 the game state is marked inactive before finishGame's work is
                // handed off and before the argument callback runs, so both already see active as
                // false.
                resultsViewModel.swipeWithFriendsGameState.active = false;
                kotlinx.coroutines.g_2.c(d0_2.a(resultsViewModel), null, null, new ResultsViewModel$finishGame$1(resultsViewModel, null), 3);
                ((a_2) this.argument).c();
                return z_2.a;
            default:
                // Any variant other than 0 records the SWF_SPINNER screen view, then passes the
                // argument List to the target's e; mismatched types throw ClassCastException.
                AnalyticsTracker.Companion.trackScreenView(AnalyticsScreenName.SWF_SPINNER, null);
                List list = (List) this.argument;
                ((l_2) this.target).e(list);
                return z_2.a;
        }
    }
}
