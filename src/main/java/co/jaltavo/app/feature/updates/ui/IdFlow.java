/*
 * Exposes an upstream flow as a flow of CountriesUiState of CommentDeleteRequest. Each collect
 * call wraps the caller's collector in a FilterActiveFlowCollector and collects the upstream once
 * through it, so every upstream value reaches that wrapper first.
 */
package co.jaltavo.app.feature.updates.ui;

import comments.CommentDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import uistate.CountriesUiState;

public final class IdFlow implements Flow<CountriesUiState<CommentDeleteRequest>> {
   public final Flow $this_filterIsInstance;

   public IdFlow(Flow upstream) {

      this.$this_filterIsInstance = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FilterActiveFlowCollector filterCollector = new FilterActiveFlowCollector<>(collector);
      Object value = $this_filterIsInstance.collect(filterCollector, continuation);
      // A COROUTINE_SUSPENDED result is handed back unchanged so the caller suspends, and any
      // completed result is reported as Unit.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
   }
}
