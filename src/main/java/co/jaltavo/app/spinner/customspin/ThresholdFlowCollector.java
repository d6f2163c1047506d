/*
 * Receives boolean values from a flow and runs the stored callback for each true value, but only
 * if the threshold given at construction is at least 20.
 */
package co.jaltavo.app.spinner.customspin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ThresholdFlowCollector<T> implements FlowCollector {

    public final int threshold;

    public final Function0<Unit> onThreshold;

    public ThresholdFlowCollector(final int threshold, final Function0<Unit> onThreshold) {
        this.threshold = threshold;
        this.onThreshold = onThreshold;
    }

    @Override
    public final Object emit(Object shouldTrigger, Continuation completion) {
        boolean triggered = ((Boolean) shouldTrigger).booleanValue();
        // With threshold 19 nothing ever fires. With 20, each true emission fires once and false
        // emissions do nothing. A non-Boolean value throws ClassCastException at the cast above.
        if (this.threshold >= 20 && triggered) {
            this.onThreshold.invoke();
        }
        return Unit.INSTANCE;
    }
}
