/*
 * Starts a spin. It clears the spinning flag and the selected title, sets rotation to one more
 * than its current value, and chooses a spin count. It then derives a distance from that count and
 * the number of segments. The distance, animatable and onFinished go into a
 * SpinnerKt$Spinner$onSpinnerStart$1$1$1 block, which is handed to kotlinx.coroutines.g_2.c on the
 * stored scope.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.i0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpinnerStartAction implements Function0 {
    public final androidx.compose.animation.core.a_2 animatable;
    public final kotlinx.coroutines.H_2 scope;
    public final i0_2 spinning;
    public final i0_2 selectedTitle;
    public final androidx.compose.runtime.e0_2 rotation;
    public final f0_2 spinCount;
    public final Function0 onFinished;

    public SpinnerStartAction(androidx.compose.animation.core.a_2 animatable, kotlinx.coroutines.H_2 scope,
            i0_2 spinning, i0_2 selectedTitle, androidx.compose.runtime.e0_2 rotation, f0_2 spinCount,
            Function0 onFinished) {
        this.animatable = animatable;
        this.scope = scope;
        this.spinning = spinning;
        this.selectedTitle = selectedTitle;
        this.rotation = rotation;
        this.spinCount = spinCount;
        this.onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        List list = SpinnerKt.segments;
        this.spinning.setValue(Boolean.FALSE);
        this.selectedTitle.setValue(null);
        androidx.compose.runtime.e0_2 rotation = this.rotation;
        // rotation is set through k to one more than b() returns; for example, 3.0 becomes 4.0.
        rotation.k(rotation.b() + 1.0f);
        rotation.b();
        androidx.compose.animation.core.a_2 animatable = this.animatable;
        f0_2 spinCount = this.spinCount;
        // Each further spin while running adds two turns, up to a cap
        if (animatable.e()) {
            // With e() true, counts rise by two from where they are: starting at 8 they go 10, 12,
            // 14, 16 and then stay at 16, because 16 is not below 16.
            if (spinCount.d() < 16) {
                i = spinCount.d() + 2;
            } else {
                i = spinCount.d();
            }
        } else {
            // When e() is false, the count goes back to 8 whatever it was before.
            i = 8;
        }
        // The new count is stored before the distance is computed, so the next invoke builds on
        // it.
        spinCount.n(i);
        // With 9 segments and a count of 8, the distance is (9 - 1) * 3.5 * 8 = 224, and at the
        // cap of 16 it is 448. A single segment gives 0, and an empty list gives (0 - 1) * 3.5 * 8
        // = -28.
        float distance = (SpinnerKt.segments.size() - 1) * 3.5f * i;
        kotlinx.coroutines.g_2.c(this.scope, null, null,
                new SpinnerKt$Spinner$onSpinnerStart$1$1$1(animatable, distance, this.onFinished, null), 3);
        return Unit.INSTANCE;
    }
}
