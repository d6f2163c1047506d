/*
 * Exposes an upstream flow as a flow of Integer values through a PendingPushFilterCollector that
 * receives both the caller's collector and the view model, so that collector can consult view
 * model state per item.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BadgeCountFlowCombiner implements kotlinx.coroutines.flow.Flow<Integer> {

    public final kotlinx.coroutines.flow.Flow upstream;
    /**
     * Shared with every collector this flow creates; collecting the flow more than once gives each
     * collection the same view model.
     */
    public final NotificationsViewModel viewModel;

    public BadgeCountFlowCombiner(kotlinx.coroutines.flow.Flow upstream, NotificationsViewModel viewModel) {
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        PendingPushFilterCollector filterCollector = new PendingPushFilterCollector<>(collector, viewModel);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED passes straight through so the caller suspends; any other result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
