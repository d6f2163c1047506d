/*
 * Cleanup result for a Compose disposable effect. It tells the callback the lifecycle is ending
 * and then removes the stored observer from the owner's lifecycle.
 */
package co.jaltavo.app.swipewithfriends;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final Function2<LifecycleOwner, Lifecycle.Event, Unit> onEvent;

    public final LifecycleOwner owner;

    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(final Function2<LifecycleOwner, Lifecycle.Event, Unit> onEvent, final LifecycleOwner owner, final LifecycleEventObserver observer) {
        this.onEvent = onEvent;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        Timber.d("Lifecycle observer removed");
        // The callback gets ON_DESTROY whatever state the owner's lifecycle is actually in, so it
        // always sees a closing event when the effect is disposed.
        this.onEvent.invoke(this.owner, Lifecycle.Event.ON_DESTROY);
        // Removal comes last. This call goes directly to the callback rather than through the
        // observer, so its position does not change whether the synthetic event is delivered.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
