package co.jaltavo.app.core.ui.extensions;

import androidx.viewpager2.widget.ViewPager2;

import functions.TriFunction;

import kotlin.z_2;

public final class PageScrollListener extends ViewPager2.f_2 {
    public final TriFunction listener;

    public PageScrollListener(TriFunction<? super Integer, ? super Float, ? super Integer, z_2> listener) {
        this.listener = listener;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.f_2
    public final void b(float f, int i, int i2) {
        // Arguments arrive as offset, position, pixels and are passed on as position, offset,
        // pixels.
        Integer position = i;
        Float offset = f;
        Integer offsetPixels = i2;
        this.listener.apply(position, offset, offsetPixels);
    }
}
