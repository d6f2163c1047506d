/*
 * Flow collector that, for each emitted value, sets the view model's finishGameEvent to Unit and
 * returns Unit.
 */
package co.jaltavo.app.swipewithfriends;

import co.jaltavo.app.core.ui.SingleLiveEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ViewModelEventCollector<T> implements FlowCollector {

    public final SwipeWithFriendsViewModel viewModel;

    @Override
    public final Object emit(Object event, Continuation completion) {
        // Each value must be a GameEvent.GameFinished. Any other type throws ClassCastException at
        // this cast, before the event is set.
        final app.activity.GameEvent.GameFinished gameFinished = (app.activity.GameEvent.GameFinished) event;
        final SingleLiveEvent liveEvent = this.viewModel.getFinishGameEvent();
        final Unit unit = Unit.INSTANCE;
        liveEvent.setValue(unit);
        return unit;
    }

    public ViewModelEventCollector(SwipeWithFriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
