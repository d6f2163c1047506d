/*
 * Flow wrapper that, when collected, sends every upstream value through a FilteringCollector
 * wrapped around the downstream collector, so that collector decides what reaches downstream.
 */
package co.jaltavo.app.feature.friends.list;

import friendslist.FriendsListResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import state.CountriesUiState;

public final class MappedFriendsFlow implements Flow<CountriesUiState<FriendsListResult>> {
    public final Flow flow;

    public MappedFriendsFlow(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(collector);
        Object objCollect = this.flow.collect(filteringCollector, continuation);
        // Passes the suspension marker back unchanged so the coroutine can resume; any other
        // result completes with Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
