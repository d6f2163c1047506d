package co.jaltavo.app.swipewithfriends.results;

import k6.a_2;

import kotlin.z_2;

/**
 * Every variant runs the delegate once, discards its result and returns z_2.a.
 */
public final class ResultsDelegatingAction implements a_2 {
    public final int variant;
    public final a_2 delegate;

    public ResultsDelegatingAction(int variant, a_2 delegate) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override // k6.a_2
    public final Object c() {
        switch (this.variant) {
            case 0:
                this.delegate.c();
                return z_2.a;
            case 1:
                this.delegate.c();
                return z_2.a;
            default:
                this.delegate.c();
                return z_2.a;
        }
    }
}
