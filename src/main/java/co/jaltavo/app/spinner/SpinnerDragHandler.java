/*
 * Takes a float and a dragging flag and branches on the flag. When it is true, it calls
 * SpinnerKt.handleDrag with the float, the result of rotation.b(), the current spinning value and
 * four stored callbacks. When it is false, it hands a new SpinnerKt$Spinner$2$5$12$1$1 block,
 * built from animatable, onDragCancel and rotation, to kotlinx.coroutines.g_2.c on the stored
 * scope. Rotation and spinning are read on each call rather than at construction, so every call
 * sees their values at that moment.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.i0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SpinnerDragHandler implements Function2<Float, Boolean, Unit> {
    public final Function1 onStartDrag;
    public final Function1 onEndDrag;
    public final Function1 onProgress;
    public final Function0 onSettled;
    public final kotlinx.coroutines.H_2 scope;
    public final androidx.compose.runtime.e0_2 rotation;
    public final i0_2 spinning;
    public final androidx.compose.animation.core.a_2 animatable;
    public final Function1 onDragCancel;

    public SpinnerDragHandler(Function1<? super Boolean, Unit> onStartDrag, Function1<? super Boolean, Unit> onEndDrag,
            Function1<? super Float, Unit> onProgress, Function0<Unit> onSettled, kotlinx.coroutines.H_2 scope,
            androidx.compose.runtime.e0_2 rotation, i0_2<Boolean> spinning,
            androidx.compose.animation.core.a_2<Float, androidx.compose.animation.core.j_2> animatable,
            Function1<? super Boolean, Unit> onDragCancel) {
        this.onStartDrag = onStartDrag;
        this.onEndDrag = onEndDrag;
        this.onProgress = onProgress;
        this.onSettled = onSettled;
        this.scope = scope;
        this.rotation = rotation;
        this.spinning = spinning;
        this.animatable = animatable;
        this.onDragCancel = onDragCancel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Float value, Boolean dragging) {
        // A null value or dragging argument throws NullPointerException when it is unboxed.
        float floatValue = value.floatValue();
        boolean booleanValue = dragging;
        androidx.compose.runtime.e0_2 rotation = this.rotation;
        if (booleanValue) {
            List list = SpinnerKt.segments;
            float current = rotation.b();
            // spinning must hold a non-null Boolean, because unboxing null throws
            // NullPointerException.
            boolean spinning = (Boolean) this.spinning.getValue();
            Function1 onProgress = this.onProgress;
            Function0 onSettled = this.onSettled;
            SpinnerKt.handleDrag(floatValue, current, spinning, this.onStartDrag, this.onEndDrag, onProgress, onSettled);
        } else {
            // This branch never calls handleDrag, so onStartDrag, onEndDrag, onProgress and
            // onSettled play no part when dragging is false.
            SpinnerKt$Spinner$2$5$12$1$1 block = new SpinnerKt$Spinner$2$5$12$1$1(this.animatable, this.onDragCancel, rotation, null);
            kotlinx.coroutines.g_2.c(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
