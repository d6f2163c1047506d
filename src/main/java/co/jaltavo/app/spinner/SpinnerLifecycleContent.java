/*
 * Rerunnable content for SpinnerWithLifecycle. It keeps the lifecycle owner and callback handler
 * from one call and, when n is invoked, calls SpinnerLifecycleHost.SpinnerWithLifecycle again with
 * them, the supplied composer, and flags from y0_2.a(1).
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.y0_2;
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewCallbackHandler;

public final class SpinnerLifecycleContent implements k6.p_2 {
    public final androidx.lifecycle.x_2 $lifecycleOwner;
    public final TitlePreviewCallbackHandler $viewModelState;

    /**
     * The host builds this after each pass with the owner that pass used, which may be the
     * composition's local owner, not the one the caller passed.
     */
    public SpinnerLifecycleContent(androidx.lifecycle.x_2 lifecycleOwner, TitlePreviewCallbackHandler titlePreviewCallbackHandler, int changed) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$viewModelState = titlePreviewCallbackHandler;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are the same for every invocation, whatever changedArg holds.
        int updatedChanged = y0_2.a(1);
        TitlePreviewCallbackHandler viewModelState = this.$viewModelState;
        SpinnerLifecycleHost.SpinnerWithLifecycle(this.$lifecycleOwner, viewModelState, composer, updatedChanged);
        return kotlin.z_2.a;
    }
}
