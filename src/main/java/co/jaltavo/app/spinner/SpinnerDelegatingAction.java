/*
 * Zero-argument action that forwards to a wrapped action and returns the shared unit value. Every
 * kind calls the delegate exactly once and ignores what it returns.
 */
package co.jaltavo.app.spinner;

import java.util.List;

public final class SpinnerDelegatingAction implements k6.a_2 {
    public final int kind;
    public final k6.a_2 delegate;

    public SpinnerDelegatingAction(int kind, k6.a_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object c() {
        // Kinds other than 0 also read SpinnerKt.spinnerFrameIds first, which initializes
        // SpinnerKt if that has not happened yet.
        switch (this.kind) {
            case 0:
                this.delegate.c();
                return kotlin.z_2.a;
            case 1:
                List list = SpinnerKt.spinnerFrameIds;
                this.delegate.c();
                return kotlin.z_2.a;
            default:
                List list2 = SpinnerKt.spinnerFrameIds;
                this.delegate.c();
                return kotlin.z_2.a;
        }
    }
}
