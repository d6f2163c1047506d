/*
 * Adapts ViewPager2 scroll callbacks to a Kotlin three-argument function. On every onPageScrolled
 * it boxes the page position, the fractional offset and the pixel offset, then invokes the stored
 * function with them.
 */
package co.jaltavo.app.core.ui.extensions;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PageScrollListener extends ViewPager2.OnPageChangeCallback {
    public final Function3<? super Integer, ? super Float, ? super Integer, Unit> listener;

    public PageScrollListener(Function3<? super Integer, ? super Float, ? super Integer, Unit> listener) {
        this.listener = listener;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        // Boxing is needed because Function3 takes object arguments.
        Integer position = i;
        Float offset = f;
        Integer offsetPixels = i2;
        this.listener.invoke(position, offset, offsetPixels);
    }
}
