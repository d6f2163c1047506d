/*
 * Adapts a Function0 for callers that expect a Unit-returning action, dropping whatever value the
 * delegate produces.
 */
package co.jaltavo.app.swipewithfriends.results;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Every variant runs the delegate once, discards its result and returns Unit.INSTANCE.
 */
public final class ResultsDelegatingAction implements Function0 {
    /**
     * Stored but not used to choose behaviour, since all three branches do the same thing.
     */
    public final int variant;
    public final Function0 delegate;

    public ResultsDelegatingAction(int variant, Function0 delegate) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // An exception from the delegate propagates, so Unit is returned only on normal
                // completion.
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
