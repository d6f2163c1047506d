/*
 * Presents an upstream flow as a flow of ActionUpdate values carrying CommentDeleteRequest; each
 * collect call places a new MainViewModelFilterCollector4 between the upstream items and the
 * caller's collector.
 */
package co.jaltavo.app.feature.main.ui.main;

import commentmodel.CommentDeleteRequest;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import actions.ActionUpdate;

public final class PageResultFlowWrapper implements kotlinx.coroutines.flow.Flow<ActionUpdate<CommentDeleteRequest>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public PageResultFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelFilterCollector4 filterCollector = new MainViewModelFilterCollector4<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Forwarding COROUTINE_SUSPENDED keeps the caller suspended until upstream resumes it; a
        // completed collection gives Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
