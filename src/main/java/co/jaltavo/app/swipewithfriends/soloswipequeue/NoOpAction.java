package co.jaltavo.app.swipewithfriends.soloswipequeue;

import k6.a_2;

import kotlin.z_2;

final class NoOpAction implements a_2<z_2> {
    /**
     * Shared instance. Its c does nothing and returns z_2.a.
     */
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
    }

    @Override // k6.a_2
    public final Object c() {
        return z_2.a;
    }
}
