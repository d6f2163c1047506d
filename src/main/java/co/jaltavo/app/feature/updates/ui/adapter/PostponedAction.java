/*
 * Packs a deferred call as a Function0 whose meaning depends on kind. Kinds 0 and 1 treat first as
 * a RecyclerView and second as an UpdatesAdapter, and pass position to the adapter's end-of-scroll
 * listener. Any other kind treats second as a List and first as a Function1, and passes it the
 * element at position.
 */
package co.jaltavo.app.feature.updates.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostponedAction implements Function0<Unit> {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int position;

   public PostponedAction(Object first, int position, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.position = position;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0:
            // Layout state is checked when the action runs, not when it is built. If a layout pass
            // is in progress, the listener is skipped for this call and not retried.
            if (!((RecyclerView) this.first).isComputingLayout()) {
               ((UpdatesAdapter) this.second).getOnEndScrollListener().invoke(this.position);
            }
            return Unit.INSTANCE;
         case 1:
            if (!((RecyclerView) this.first).isComputingLayout()) {
               ((UpdatesAdapter) this.second).getOnEndScrollListener().invoke(this.position);
            }
            return Unit.INSTANCE;
         default:
            // List.get throws IndexOutOfBoundsException if position is out of range when the
            // action runs, for example position 5 on a list of 3.
            Object element = ((List) this.second).get(this.position);
            ((Function1) this.first).invoke(element);
            return Unit.INSTANCE;
      }
   }
}
