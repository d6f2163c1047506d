/*
 * Wraps an upstream flow and exposes it as a flow of UpdateReactionResult. Each collection sends
 * upstream values through a MappedFlowCollector built around the downstream collector.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import app.result2.UpdateReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TopTitlesFlowWrapper implements Flow<UpdateReactionResult> {
    public final Flow flow;

    public TopTitlesFlowWrapper(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new MappedFlowCollector(collector), continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends; any other outcome is reported
        // as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
