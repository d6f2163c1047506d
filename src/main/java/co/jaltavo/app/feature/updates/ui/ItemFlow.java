/*
 * Exposes an upstream flow as a flow of UpdateReactionResult. Each collect call collects the
 * upstream once, passing every value through a MapFlowCollector that wraps the caller's collector.
 */
package co.jaltavo.app.feature.updates.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.UpdateReactionResult;

public final class ItemFlow implements Flow<UpdateReactionResult> {
   public final Flow $this_mapNotNull;

   public ItemFlow(Flow upstream) {

      this.$this_mapNotNull = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      MapFlowCollector mapCollector = new MapFlowCollector<>(collector);
      Object value = $this_mapNotNull.collect(mapCollector, continuation);
      // A COROUTINE_SUSPENDED result passes through unchanged, and anything else completes with
      // Unit.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
   }
}
