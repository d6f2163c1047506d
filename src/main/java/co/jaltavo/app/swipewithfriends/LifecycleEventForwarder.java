package co.jaltavo.app.swipewithfriends;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements LifecycleEventObserver {

    public final k6.p_2 onEvent;

    public LifecycleEventForwarder(final k6.p_2 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every event is logged before it is forwarded.
        Q6.a_2.a.a("Lifecycle event: ".concat(String.valueOf(event)));
        // The owner goes first and the event second.
        this.onEvent.n(owner, event);
    }
}
