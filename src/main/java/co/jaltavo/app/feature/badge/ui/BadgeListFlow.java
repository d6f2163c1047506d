/*
 * Decorates an upstream flow: collecting it collects the upstream through a NonEmptyBadgeCollector
 * that wraps the caller's collector, so values reach the caller only by that route.
 */
package co.jaltavo.app.feature.badge.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BadgeListFlow implements Flow {
    public final Flow upstream;

    public BadgeListFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new NonEmptyBadgeCollector<>(collector), continuation);
        // The suspension marker is passed back so the coroutine can resume later; any other result
        // of the upstream collect is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
