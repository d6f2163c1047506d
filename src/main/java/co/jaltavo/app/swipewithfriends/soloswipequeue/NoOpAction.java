package co.jaltavo.app.swipewithfriends.soloswipequeue;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NoOpAction implements Function0<Unit> {
    /**
     * Shared instance. Its c does nothing and returns Unit.INSTANCE.
     */
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
