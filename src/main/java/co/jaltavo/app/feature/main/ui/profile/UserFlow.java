/*
 * Exposes an untyped upstream flow as a Flow of User. Collecting it collects the upstream through
 * a UserStatusTransformCollector wrapped around the downstream collector, which turns upstream
 * values into users.
 */
package co.jaltavo.app.feature.main.ui.profile;

import co.jaltavo.app.core.model.users.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UserFlow implements kotlinx.coroutines.flow.Flow<User> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public UserFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super User> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new UserStatusTransformCollector<>(p0), p1);
        // The suspension marker is returned unchanged so the coroutine suspends; completion yields
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
