/*
 * Exposes an untyped upstream flow as a Flow of UserStatusResult. Collecting it collects the
 * upstream through a UserStatusFilterCollector that wraps the downstream collector and also
 * receives the view model, so that collector decides which values reach downstream.
 */
package co.jaltavo.app.feature.main.ui.profile;

import app.result2.UserStatusResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileEventFlow2 implements kotlinx.coroutines.flow.Flow<UserStatusResult> {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final ProfileViewModel viewModel;

    public ProfileEventFlow2(final kotlinx.coroutines.flow.Flow upstream, final ProfileViewModel viewModel) {

        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super UserStatusResult> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new UserStatusFilterCollector<>(p0, viewModel), p1);
        // The suspension marker goes back unchanged so the caller's coroutine suspends; any other
        // result means the upstream finished, reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
