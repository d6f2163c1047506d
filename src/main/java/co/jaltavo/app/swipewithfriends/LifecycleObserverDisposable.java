package co.jaltavo.app.swipewithfriends;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {

    public final k6.p_2 onEvent;

    public final LifecycleOwner owner;

    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposable(final k6.p_2 onEvent, final LifecycleOwner owner, final LifecycleEventObserver observer) {
        this.onEvent = onEvent;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        Q6.a_2.a.a("Lifecycle observer removed");
        // onEvent sees ON_DESTROY on dispose even if the owner's lifecycle is still alive. This
        // happens before the observer is removed.
        this.onEvent.n(this.owner, Lifecycle.Event.ON_DESTROY);
        this.owner.getLifecycle().c(this.observer);
    }
}
