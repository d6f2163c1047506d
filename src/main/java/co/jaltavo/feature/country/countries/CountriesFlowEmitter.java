/*
 * Wraps an upstream flow so that every collector is first wrapped in a FilteringCollector.
 * Collecting this flow collects the upstream with that wrapper and finishes with Unit.
 */
package co.jaltavo.feature.country.countries;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import actions.ActionUpdate;

public final class CountriesFlowEmitter implements Flow<ActionUpdate<Unit>> {
  public final Flow flow;

  public CountriesFlowEmitter(final Flow flow) {
    this.flow = flow;
  }

  @Override
  public final Object collect(final FlowCollector collector, final Continuation continuation) {
    // A new wrapper is created for each collect call, so separate collectors never share one.
    final FilteringCollector wrapped = new FilteringCollector<>(collector);
    // The caller's continuation is handed straight to the upstream collect.
    final Object result = this.flow.collect(wrapped, continuation);
    // The suspension marker is passed back unchanged so the caller suspends; on completion Unit
    // is returned instead.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
