/*
 * Wraps an upstream flow and exposes it as a flow of CountriesUiState of UpdateReactionResult.
 * Each collection sends upstream values through a FilteredFlowCollector built around the
 * downstream collector.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import app.result2.UpdateReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import state.CountriesUiState;

public final class TopTitlesStateFlowWrapper implements Flow<CountriesUiState<UpdateReactionResult>> {
    public final Flow flow;

    public TopTitlesStateFlowWrapper(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new FilteredFlowCollector<>(collector), continuation);
        // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends; a completed
        // collection reports Unit instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
