/*
 * Holds one shared composable lambda that shows LoadingIndicator. It is wrapped in a
 * ComposableLambdaImpl with a fixed key and kept in a static field, so every user gets the same
 * instance.
 */
package co.jaltavo.app.swipewithfriends;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.m0_2;

import co.jaltavo.app.swipewithfriends.components.LoadingIndicatorKt;

import kotlin.Unit;

public final class SwipeWithFriendsComposableSingletons {

    public static final SwipeWithFriendsComposableSingletons INSTANCE = new SwipeWithFriendsComposableSingletons();

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(141073646, false, DefaultComponentContent.INSTANCE);

    static final class DefaultComponentContent implements k6.p_2<Composer, Integer, Unit> {
        public static final DefaultComponentContent INSTANCE = new DefaultComponentContent();

        @Override
        public final Object n(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            // The low two bits of the second argument are tested against 2, together with
            // composer.s(). When both hold, only composer.w() runs. Otherwise LoadingIndicator is
            // called with a null first argument and 0.
            if (!((((Number) p2).intValue() & 3) == 2 && composer.s())) {
                m0_2 runtimeLocal = androidx.compose.runtime.l_2.a;
                LoadingIndicatorKt.LoadingIndicator(null, composer, 0);
            } else {
                composer.w();
            }
            return Unit.INSTANCE;
        }
    }
}
