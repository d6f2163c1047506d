/*
 * Decorates an upstream flow: collecting it collects the upstream through a FilteringCollector
 * that wraps the caller's collector, so values reach the caller only by that route.
 */
package co.jaltavo.app.feature.contact.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactStateFlow implements Flow {
    public final Flow upstream;

    public ContactStateFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new FilteringCollector<>(collector), continuation);
        // The suspension marker is passed back so the coroutine can resume later; any other result
        // of the upstream collect is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
