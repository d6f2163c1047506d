/*
 * Exposes an upstream flow as a flow of TitleState. Each collect call collects the upstream once
 * and routes every value through a FilterReactionFlowCollector wrapped around the caller's
 * collector.
 */
package co.jaltavo.app.feature.updates.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

public final class ReactionFlow implements Flow<TitleState> {
   public final Flow $this_filterIsInstance;

   public ReactionFlow(Flow upstream) {

      this.$this_filterIsInstance = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      FilterReactionFlowCollector filterCollector = new FilterReactionFlowCollector<>(collector);
      Object value = $this_filterIsInstance.collect(filterCollector, continuation);
      // A suspended upstream collect is reported as COROUTINE_SUSPENDED, and a completed one as
      // Unit.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
   }
}
