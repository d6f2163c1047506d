/*
 * Runs one of three zero-argument actions chosen by variant. Variants 0 and 1 treat target as a
 * kotlinx.coroutines.H_2 and pass it to kotlinx.coroutines.g_2.c, each with a different
 * draggableSwiper block wrapping function. Any other variant reads the index from a CardStackState
 * target and hands it to function. Every path returns Unit.
 */
package co.jaltavo.app.swipewithfriends.game;

import functions.Lambda0;
import functions.Lambda1;
import functions.Lambda2;

import kotlin.Unit;

public final class SwiperSideEffect implements Lambda0 {
    public final int variant;
    public final Object target;
    public final kotlin.h_2 function;

    public SwiperSideEffect(Object target, kotlin.h_2 function, int variant) {
        this.variant = variant;
        this.target = target;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.g_2.c((kotlinx.coroutines.H_2) this.target, null, null, new SwiperStateKt$draggableSwiper$3$1$1$2$1((Lambda2) this.function, null), 3);
                break;
            case 1:
                kotlinx.coroutines.g_2.c((kotlinx.coroutines.H_2) this.target, null, null, new SwiperStateKt$draggableSwiper$3$1$1$3$1((Lambda2) this.function, null), 3);
                break;
            default:
                Integer index = ((CardStackState) this.target).indexState.d();
                ((Lambda1) this.function).invoke(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
