/*
 * Exposes an untyped upstream flow as a Flow of Result2 wrapping a User. Collecting it collects
 * the upstream through a UserStatusCheckFilterCollector wrapped around the downstream collector,
 * which chooses what reaches downstream.
 */
package co.jaltavo.app.feature.main.ui.profile;

import uistate.Result2;

import co.jaltavo.app.core.model.users.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UserResultFlow implements kotlinx.coroutines.flow.Flow<Result2<? extends User>> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public UserResultFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Result2<? extends User>> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new UserStatusCheckFilterCollector<>(p0), p1);
        // A suspended upstream hands back the marker so the caller suspends; a finished one is
        // reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
