/*
 * Exposes an untyped upstream flow as a Flow of UserStatusResult. Collecting it collects the
 * upstream through a UserStatusMapCollector that wraps the downstream collector and shapes each
 * value.
 */
package co.jaltavo.app.feature.main.ui.profile;

import app.result2.UserStatusResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileStatusFlow implements kotlinx.coroutines.flow.Flow<UserStatusResult> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileStatusFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super UserStatusResult> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new UserStatusMapCollector<>(p0), p1);
        // When the upstream suspends, the marker is returned as is; once it completes, Unit
        // signals the end.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
