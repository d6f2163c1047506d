package co.jaltavo.app.spinner;

import androidx.lifecycle.Lifecycle;

public final class SpinnerLifecycleDisposable implements androidx.compose.runtime.F_2 {
    public final k6.p_2 $content;
    public final androidx.lifecycle.x_2 $lifecycleOwner;
    public final androidx.lifecycle.u_2 $observer;

    public SpinnerLifecycleDisposable(k6.p_2 content, androidx.lifecycle.x_2 lifecycleOwner, androidx.lifecycle.u_2 observer) {
        this.$content = content;
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    /**
     * The handler gets a final ON_DESTROY before the observer is removed. It sees a destroy event
     * even if the owner itself is still alive.
     */
    @Override
    public final void b() {
        Q6.a_2.a.a("Lifecycle observer removed");
        this.$content.n(this.$lifecycleOwner, Lifecycle.Event.ON_DESTROY);
        this.$lifecycleOwner.getLifecycle().c(this.$observer);
    }
}
