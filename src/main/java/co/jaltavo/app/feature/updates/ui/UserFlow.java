/*
 * Exposes an upstream flow as a flow of CountriesUiState of UpdateReactionResult. Each collect
 * call collects the upstream once through a FilterFlowCollector that wraps the caller's collector.
 */
package co.jaltavo.app.feature.updates.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.UpdateReactionResult;
import uistate.CountriesUiState;

public final class UserFlow implements Flow<CountriesUiState<UpdateReactionResult>> {
   public final Flow $this_filterIsInstance;

   public UserFlow(Flow upstream) {

      this.$this_filterIsInstance = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FilterFlowCollector filterCollector = new FilterFlowCollector<>(collector);
      Object value = $this_filterIsInstance.collect(filterCollector, continuation);
      // The COROUTINE_SUSPENDED marker is returned as is so suspension reaches the caller, and any
      // completed result becomes Unit.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
   }
}
