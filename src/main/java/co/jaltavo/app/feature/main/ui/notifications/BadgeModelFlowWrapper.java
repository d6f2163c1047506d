/*
 * Wraps an upstream flow as a flow of CountriesUiState values carrying BadgeCount; each collect
 * call puts a new BadgePinFilterCollector between the upstream items and the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import badge.BadgeCount;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import uistate.CountriesUiState;

public final class BadgeModelFlowWrapper implements kotlinx.coroutines.flow.Flow<CountriesUiState<BadgeCount>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public BadgeModelFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        BadgePinFilterCollector filterCollector = new BadgePinFilterCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // The suspension marker is returned untouched so the caller suspends; otherwise collection
        // finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
