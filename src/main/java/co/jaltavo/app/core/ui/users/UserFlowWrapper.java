/*
 * Presents an untyped upstream flow as a flow of ActionUpdate<UserStatusResult>. It collects the
 * upstream through an ActiveFilterCollector, which wraps the downstream collector.
 */
package co.jaltavo.app.core.ui.users;

import actions.ActionUpdate;
import app.result2.UserStatusResult;
import co.jaltavo.app.feature.main.ui.feed.ActiveFilterCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserFlowWrapper implements Flow<ActionUpdate<UserStatusResult>> {

    public final Flow upstream;

    public UserFlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector<? super ActionUpdate<UserStatusResult>> collector, Continuation<? super Unit> continuation) {
        Object collect = upstream.collect(new ActiveFilterCollector(collector), continuation);
        // A suspended upstream collect must hand its marker back unchanged so the coroutine can
        // resume later. Any other result means collection finished, and that is reported as Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

}
