/*
 * Lifecycle observer that logs each event through Timber and then passes the owner and the event
 * unchanged to the stored two-argument callback.
 */
package co.jaltavo.app.swipewithfriends;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LifecycleEventForwarder implements LifecycleEventObserver {

    public final Function2<LifecycleOwner, Lifecycle.Event, Unit> onEvent;

    public LifecycleEventForwarder(final Function2<LifecycleOwner, Lifecycle.Event, Unit> onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The log call comes before the callback, so the event is logged even if the callback
        // throws.
        Timber.d("Lifecycle event: ".concat(String.valueOf(event)));
        this.onEvent.invoke(owner, event);
    }
}
