/*
 * Composable that ties a TitlePreviewCallbackHandler to a lifecycle owner. Unless the caller's
 * owner is kept, it takes the composition's local lifecycle owner. It then remembers a
 * SpinnerEffectLambda built from the owner and handler, and passes both the owner and that lambda
 * to androidx.compose.runtime.J_2.b. Last, when W() returns a non-null object, it stores a
 * SpinnerLifecycleContent in that object's d field, and invoking that content calls this function
 * again with the same owner and handler.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.x0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewCallbackHandler;

public final class SpinnerLifecycleHost {
    public static final void SpinnerWithLifecycle(androidx.lifecycle.x_2 lifecycleOwner, TitlePreviewCallbackHandler titlePreviewCallbackHandler, androidx.compose.runtime.i_2 composer, int changed) {
        androidx.compose.runtime.j_2 restartComposer = composer.p(-268075684);
        // dirty always has bit 2 set, plus 32 when l reports true for the handler or else 16. With
        // changed 0, this gives 34 or 18.
        int dirty = changed | 2 | (restartComposer.l(titlePreviewCallbackHandler) ? 32 : 16);
        // With changed 0, 34 & 19 is 2, so the else branch runs, while 18 & 19 is 18, so the first
        // branch can run if s() is true.
        if ((dirty & 19) == 18 && restartComposer.s()) {
            restartComposer.w();
        } else {
            restartComposer.q0();
            // The caller's owner is kept only when bit 0 of changed is set and b0() is false;
            // otherwise it is replaced by the local lifecycle owner.
            if ((changed & 1) != 0 && !restartComposer.b0()) {
                restartComposer.w();
            } else {
                // Default parameter: the lifecycle owner of the current composition
                lifecycleOwner = (androidx.lifecycle.x_2) restartComposer.x(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            }
            // Clears bits 1 through 3 of dirty before the remember check.
            int dirtyMasked = dirty & ~14;
            restartComposer.V();
            m0_2 localMarker = androidx.compose.runtime.l_2.a;
            restartComposer.K(-686269657);
            // A new lambda is built when the 112 bits of dirtyMasked equal 32 or when l reports
            // true for the owner; only if both are false does the stored slot decide.
            boolean needsNewEffect = ((dirtyMasked & 112) == 32) | restartComposer.l(lifecycleOwner);
            Object remembered = restartComposer.g();
            if (!needsNewEffect) {
                androidx.compose.runtime.i_2.a.getClass();
                // A slot equal to i_2.a_2.b also leads to building a new lambda.
                needsNewEffect = remembered == androidx.compose.runtime.i_2.a_2.b;
            }
            if (needsNewEffect) {
                // The new lambda is stored with D, so later passes reuse it while both checks stay
                // false.
                remembered = new SpinnerEffectLambda(0, lifecycleOwner, titlePreviewCallbackHandler);
                restartComposer.D(remembered);
            }
            k6.l_2 effect = (k6.l_2) remembered;
            restartComposer.U(false);
            androidx.compose.runtime.J_2.b(lifecycleOwner, effect, restartComposer);
        }
        x0_2 recomposeScope = restartComposer.W();
        if (recomposeScope != null) {
            recomposeScope.d = new SpinnerLifecycleContent(lifecycleOwner, titlePreviewCallbackHandler, changed);
        }
    }
}
