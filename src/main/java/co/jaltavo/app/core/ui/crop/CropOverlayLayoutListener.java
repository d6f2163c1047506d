/*
 * Places the crop overlay's circle once, on the first layout change of the view it is attached to.
 * It reads the laid-out sizes of the root and divider views from the same binding, sets the
 * circle's center and radius, and redraws the overlay.
 */
package co.jaltavo.app.core.ui.crop;

import android.view.View;

import app.ui.binding2.CropLayoutBinding;

public final class CropOverlayLayoutListener implements View.OnLayoutChangeListener {
    public final CropLayoutBinding holder;

    public CropOverlayLayoutListener(CropLayoutBinding cropLayoutBinding) {
        this.holder = cropLayoutBinding;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this a one-shot listener, so later layout passes leave the
        // circle where it was first set.
        view.removeOnLayoutChangeListener(this);
        CropLayoutBinding binding = this.holder;
        CropOverlayView cropOverlay = binding.cropOverlay;
        int centerX = binding.rootView.getWidth() / 2;
        View divider = binding.divider;
        int dividerTop = divider.getTop();
        // The circle is centered horizontally on the root and vertically on the divider.
        int centerY = divider.getMeasuredHeight() / 2 + dividerTop;
        // The radius is half the divider's measured width, so the circle is as wide as the
        // divider; for example, a 300px-wide divider gives a radius of 150.
        int radius = divider.getMeasuredWidth() / 2;
        cropOverlay.setCircleCenterW(centerX);
        cropOverlay.setCircleCenterH(centerY);
        cropOverlay.setCircleRadius(radius);
        cropOverlay.invalidate();
    }
}
