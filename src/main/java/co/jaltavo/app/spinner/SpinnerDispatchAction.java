/*
 * Zero-argument action whose kind picks how the captured target is used. Kind 0 treats it as a
 * List and passes its size to O0_2.a. Kind 1 passes it, with the CustomSpinRoute route string, to
 * NavController.r. Any other kind builds an i3.b_2 from a SpinnerViewModel's undo and creation
 * reaction use cases.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.O0_2;
import androidx.navigation.NavController;

import co.jaltavo.app.spinner.navigation.NavRoute;

import java.util.List;

public final class SpinnerDispatchAction implements k6.a_2 {
    public final int kind;
    public final Object target;

    /**
     * The target comes before the kind here, the reverse of SpinnerDelegatingAction's order.
     */
    public SpinnerDispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c() {
        // Each branch casts the target, so a mismatch such as a List given with kind 2 throws
        // ClassCastException.
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                return O0_2.a(((List) captured).size());
            case 1:
                List list = SpinnerKt.spinnerFrameIds;
                String route = NavRoute.CustomSpinRoute.INSTANCE.route;
                NavController.r((androidx.navigation.x_2) captured, route, null, 6);
                return kotlin.z_2.a;
            default:
                SpinnerViewModel model = (SpinnerViewModel) captured;
                return new i3.b_2(model.undoReactionUseCase, model.creationReactionUseCase);
        }
    }
}
