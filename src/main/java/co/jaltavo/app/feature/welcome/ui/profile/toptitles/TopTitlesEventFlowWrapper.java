/*
 * Wraps an upstream flow and exposes it as a flow of TitleState. Each collection sends upstream
 * values through a TopTitlesFilterCollector built around the downstream collector.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import app.thanks.TitleState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TopTitlesEventFlowWrapper implements Flow<TitleState> {
    public final Flow flow;

    public TopTitlesEventFlowWrapper(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new TopTitlesFilterCollector<>(collector), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; otherwise collection
        // completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
