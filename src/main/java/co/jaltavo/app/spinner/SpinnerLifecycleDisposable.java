/*
 * Cleanup for a disposable effect. On dispose it logs through Timber, sends an ON_DESTROY event
 * for the captured owner to the content callback, and then removes the observer from the owner's
 * lifecycle.
 */
package co.jaltavo.app.spinner;

import androidx.lifecycle.Lifecycle;

public final class SpinnerLifecycleDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final kotlin.jvm.functions.Function2<androidx.lifecycle.LifecycleOwner, Lifecycle.Event, kotlin.Unit> $content;
    public final androidx.lifecycle.LifecycleOwner $lifecycleOwner;
    public final androidx.lifecycle.LifecycleEventObserver $observer;

    public SpinnerLifecycleDisposable(kotlin.jvm.functions.Function2<androidx.lifecycle.LifecycleOwner, Lifecycle.Event, kotlin.Unit> content, androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleEventObserver observer) {
        this.$content = content;
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final void dispose() {
        timber.log.Timber.d("Lifecycle observer removed");
        // The callback gets ON_DESTROY even if the owner's lifecycle has not reached that state,
        // so its destroy handling runs when the effect is disposed.
        this.$content.invoke(this.$lifecycleOwner, Lifecycle.Event.ON_DESTROY);
        // Removal comes after the callback, so an exception from the callback leaves the observer
        // registered.
        this.$lifecycleOwner.getLifecycle().removeObserver(this.$observer);
    }
}
