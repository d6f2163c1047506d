/*
 * Presents an upstream flow as a flow of ActionUpdate values carrying CommentEditRequest,
 * collecting it through a MainViewModelFilterCollector5 that wraps the caller's collector on each
 * collect call.
 */
package co.jaltavo.app.feature.main.ui.main;

import commentmodel.CommentEditRequest;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import actions.ActionUpdate;

public final class PageErrorFlowWrapper implements kotlinx.coroutines.flow.Flow<ActionUpdate<CommentEditRequest>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public PageErrorFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelFilterCollector5 filterCollector = new MainViewModelFilterCollector5<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // The COROUTINE_SUSPENDED marker must reach the caller unchanged or the suspension would
        // be lost; any other outcome returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
