/*
 * Re-exposes an upstream flow as a flow of CountriesUiState values carrying UpdateReactionResult,
 * collecting it through an EventFlowCollector built around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result2.UpdateReactionResult;
import uistate.CountriesUiState;

public final class EventFlowWrapper implements kotlinx.coroutines.flow.Flow<CountriesUiState<UpdateReactionResult>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public EventFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        EventFlowCollector filterCollector = new EventFlowCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED reaches the caller unchanged so it suspends with upstream; a
        // completed collection reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
