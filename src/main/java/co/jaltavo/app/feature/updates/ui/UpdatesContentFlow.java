/*
 * Wraps an upstream source of user-status states so that each collect routes the upstream through
 * an UpdatesContentFlowCollector around the caller's collector.
 */
package co.jaltavo.app.feature.updates.ui;

import B0.CountriesUiState;

import app.result2.UserStatusResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;

public final class UpdatesContentFlow implements kotlinx.coroutines.flow.g_2<CountriesUiState<UserStatusResult>> {
    public final kotlinx.coroutines.flow.g_2 upstream;

    public UpdatesContentFlow(kotlinx.coroutines.flow.g_2 flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.g_2
    public final Object a(kotlinx.coroutines.flow.h_2 collector, kotlin.coroutines.c_2 continuation) {
        UpdatesContentFlowCollector flowCollector = new UpdatesContentFlowCollector<>(collector);
        Object result = this.upstream.a(flowCollector, continuation);
        // Passes COROUTINE_SUSPENDED back unchanged so the caller suspends with the upstream; once
        // the upstream finishes, the method returns z_2.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : z_2.a;
    }
}
