/*
 * For each upstream emission, whatever its value, emits Unit into the view model's events flow, so
 * every trigger becomes one event.
 */
package co.jaltavo.app.feature.copypaste.ui.finish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

final class FinishEventCollector2<T> implements FlowCollector {
    public final FinishViewModel viewModel;

    public FinishEventCollector2(FinishViewModel finishViewModel) {
        this.viewModel = finishViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = this.viewModel.getEvents().emit(Unit.INSTANCE, continuation);
        // If emitting into events suspends, the marker is returned so this emit suspends with it;
        // otherwise the result is Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
