/*
 * Presents an upstream flow as a flow of CountriesUiState values carrying UserStatusResult,
 * feeding each collection through an ActionFlowCollector built around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result2.UserStatusResult;
import uistate.CountriesUiState;

public final class ActionFlowWrapper implements kotlinx.coroutines.flow.Flow<CountriesUiState<UserStatusResult>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public ActionFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        ActionFlowCollector filterCollector = new ActionFlowCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // The suspension marker goes back to the caller untouched, so a suspended upstream
        // suspends the caller; otherwise Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
