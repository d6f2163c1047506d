/*
 * Stateless shared function: it checks that its argument is a Number and returns null for any
 * index.
 */
package co.jaltavo.app.swipewithfriends.game;

import kotlin.jvm.functions.Function1;

public final class NullItemKey implements Function1 {
    public static final NullItemKey INSTANCE = new NullItemKey();

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return null;
    }
}
