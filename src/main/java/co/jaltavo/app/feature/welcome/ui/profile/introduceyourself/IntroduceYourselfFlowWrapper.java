/*
 * Wraps an upstream flow. Collecting it sends each upstream value through an ActionStateCollector
 * built around the downstream collector.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import state.CountriesUiState;

public final class IntroduceYourselfFlowWrapper implements Flow<CountriesUiState<Unit>> {
    public final Flow flow;

    public IntroduceYourselfFlowWrapper(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new ActionStateCollector<>(collector), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other
        // completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
