package co.jaltavo.feature.country.countries;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;

import kotlinx.coroutines.flow.h_2;

import state.CountriesUiState;

public final class CountriesFlowEmitter implements kotlinx.coroutines.flow.g_2<CountriesUiState<z_2>> {
  public final kotlinx.coroutines.flow.g_2 flow;

  public CountriesFlowEmitter(final kotlinx.coroutines.flow.g_2 flow) {
    this.flow = flow;
  }

  @Override
  public final Object a(final h_2 collector, final kotlin.coroutines.c_2 continuation) {
    // Every collector is wrapped in FilteringCollector before the upstream flow sees it.
    final FilteringCollector wrapped = new FilteringCollector<>(collector);
    final Object result = this.flow.a(wrapped, continuation);
    // The suspension marker is passed back unchanged so the caller suspends; on completion z_2.a
    // is returned instead.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return z_2.a;
  }
}
