/*
 * Flow of user-status UI states. Collecting it collects the upstream flow through an
 * InviteFriendsFilterCollector that wraps the downstream collector, so that collector decides what
 * reaches downstream.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends;

import events.CountriesUiState;
import app.result2.UserStatusResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class InviteFriendsFlow implements Flow<CountriesUiState<UserStatusResult>> {
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        Object collect = this.upstream.collect(new InviteFriendsFilterCollector(flowCollector), continuation);
        obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Returning the suspension marker lets the caller suspend. Any other result means upstream
        // finished, which is reported as Unit.
        if (collect == obj) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public InviteFriendsFlow(Flow flow) {
        this.upstream = flow;
    }
}
