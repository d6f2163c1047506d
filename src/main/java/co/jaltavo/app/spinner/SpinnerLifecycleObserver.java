/*
 * Lifecycle observer that logs each event through Q6.a_2.a.a and then forwards the source and
 * event to the handler's n method, in that order.
 */
package co.jaltavo.app.spinner;

import androidx.lifecycle.Lifecycle;
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewCallbackHandler;

public final class SpinnerLifecycleObserver implements androidx.lifecycle.u_2 {
    public final TitlePreviewCallbackHandler $viewModelState;

    public SpinnerLifecycleObserver(TitlePreviewCallbackHandler titlePreviewCallbackHandler) {
        this.$viewModelState = titlePreviewCallbackHandler;
    }

    @Override
    public final void h(androidx.lifecycle.x_2 source, Lifecycle.Event event) {
        Q6.a_2.a.a("Lifecycle event: " + event);
        this.$viewModelState.n(source, event);
    }
}
