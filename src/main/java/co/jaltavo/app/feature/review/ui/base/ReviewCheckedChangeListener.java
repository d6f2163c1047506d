/*
 * Forwards a CompoundButton's checked-state change to a target chosen by variant. With 0,
 * isChecked goes to BaseReviewTitleBottomSheet.updateSpoilers. Any other value treats the target
 * as a Chip, calling a(chip, isChecked) on chip.F and then onCheckedChanged on chip.E, each only
 * if it is non-null.
 */
package co.jaltavo.app.feature.review.ui.base;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import p6.k_2;

public final class ReviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final Object target;

    /**
     * target must match variant, a BaseReviewTitleBottomSheet for 0 and a Chip otherwise, or the
     * cast in onCheckedChanged throws ClassCastException.
     */
    public ReviewCheckedChangeListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                k_2[] properties = BaseReviewTitleBottomSheet.delegatedProperties;
                ((BaseReviewTitleBottomSheet) obj).updateSpoilers(isChecked);
                break;
            default:
                Chip chip = (Chip) obj;
                com.google.android.material.internal.k_2.a_2 internalListener = chip.F;
                if (internalListener != null) {
                    internalListener.a(chip, isChecked);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.E;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
        }
    }
}
