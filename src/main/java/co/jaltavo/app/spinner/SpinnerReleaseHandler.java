/*
 * Forwards each float it receives to SpinnerKt.handleDrag, along with the value of rotation.b(),
 * the spinning flag read at that moment, and the four stored callbacks. Its body matches
 * SpinnerProgressHandler, so any change to how drags are forwarded may need to be made in both.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.i0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class SpinnerReleaseHandler implements Function1<Float, Unit> {
    public final Function1 onStartDrag;
    public final Function1 onEndDrag;
    public final Function1 onProgress;
    public final Function0 onSettled;
    public final androidx.compose.runtime.e0_2 rotation;
    public final i0_2 spinning;

    public SpinnerReleaseHandler(Function1<? super Boolean, Unit> onStartDrag, Function1<? super Boolean, Unit> onEndDrag,
            Function1<? super Float, Unit> onProgress, Function0<Unit> onSettled, androidx.compose.runtime.e0_2 rotation,
            i0_2<Boolean> spinning) {
        this.onStartDrag = onStartDrag;
        this.onEndDrag = onEndDrag;
        this.onProgress = onProgress;
        this.onSettled = onSettled;
        this.rotation = rotation;
        this.spinning = spinning;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float value) {
        // A null argument throws NullPointerException here when it is unboxed.
        float floatValue = value.floatValue();
        List list = SpinnerKt.segments;
        float current = this.rotation.b();
        // Rotation and spinning are read on every call, so each float is paired with their latest
        // values; a null spinning value throws NullPointerException.
        boolean spinning = (Boolean) this.spinning.getValue();
        Function1 onProgress = this.onProgress;
        Function0 onSettled = this.onSettled;
        SpinnerKt.handleDrag(floatValue, current, spinning, this.onStartDrag, this.onEndDrag, onProgress, onSettled);
        return Unit.INSTANCE;
    }
}
