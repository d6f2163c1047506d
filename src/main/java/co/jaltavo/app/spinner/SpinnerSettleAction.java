/*
 * On invoke, builds a SpinnerKt$Spinner$2$5$13$1$1 block around the stored animatable and passes
 * it with the stored scope to kotlinx.coroutines.g_2.c, then returns Unit. No other state is read
 * or changed, so each invoke hands over a fresh block.
 */
package co.jaltavo.app.spinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SpinnerSettleAction implements Function0<Unit> {
    public final kotlinx.coroutines.H_2 scope;
    public final androidx.compose.animation.core.a_2 animatable;

    public SpinnerSettleAction(kotlinx.coroutines.H_2 scope,
            androidx.compose.animation.core.a_2<Float, androidx.compose.animation.core.j_2> animatable) {
        this.scope = scope;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        kotlinx.coroutines.g_2.c(this.scope, null, null, new SpinnerKt$Spinner$2$5$13$1$1(this.animatable, null), 3);
        return Unit.INSTANCE;
    }
}
