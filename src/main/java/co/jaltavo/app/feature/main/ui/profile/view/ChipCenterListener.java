/*
 * Waits for the next layout pass of the view it is registered on. It then works out the horizontal
 * scroll offset that puts the chip's midpoint at the middle of the filter group's visible width,
 * and smooth-scrolls the group there.
 */
package co.jaltavo.app.feature.main.ui.profile.view;

import android.view.View;

import com.google.android.material.chip.Chip;

/** Scrolls the filter group so that the chip ends up centred once it has been laid out. */
public final class ChipCenterListener implements View.OnLayoutChangeListener {
    public final Chip chip;
    public final ProfileFilterGroup filterGroup;

    public ChipCenterListener(Chip chip, ProfileFilterGroup profileFilterGroup) {
        this.chip = chip;
        this.filterGroup = profileFilterGroup;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int newLeft, int newTop, int newRight, int newBottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters first, so the centring runs only once per registration.
        view.removeOnLayoutChangeListener(this);
        // Example: group width 400, chip width 100 and chip left 500 give 500 - 150 = 350, so the
        // chip sits at 150..250 inside the visible 400.
        int left = this.chip.getLeft() - ((this.filterGroup.getWidth() - this.chip.getWidth()) / 2);
        // A chip near the start gives a negative offset, for example 50 - 150 = -100, which is
        // clamped to 0.
        if (left < 0) {
            left = 0;
        }
        this.filterGroup.smoothScrollTo(left, 0);
    }
}
