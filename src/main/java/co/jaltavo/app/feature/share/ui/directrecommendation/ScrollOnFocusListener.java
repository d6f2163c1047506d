/*
 * When a view gains focus, passes the scroll view's u method the distances from its current scroll
 * position to x 0 and to the top of scrollTarget; losing focus does nothing.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation;

import android.view.View;

import co.jaltavo.app.core.ui.LockableNestedScrollView;

import p6.k_2;

public final class ScrollOnFocusListener implements View.OnFocusChangeListener {
    public final DirectRecommendationBottomSheet sheet;

    public ScrollOnFocusListener(DirectRecommendationBottomSheet directRecommendationBottomSheet) {
        this.sheet = directRecommendationBottomSheet;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        k_2[] properties = DirectRecommendationBottomSheet.properties;
        if (hasFocus) {
            DirectRecommendationBottomSheet directRecommendationBottomSheet = this.sheet;
            LockableNestedScrollView lockableNestedScrollView = directRecommendationBottomSheet.getBinding().scrollView;
            int top = directRecommendationBottomSheet.getBinding().scrollTarget.getTop();
            // The distances are relative: with scrollX 0, scrollY 120 and a target top of 400, u
            // gets 0 and 280, and a target above the current scroll gives a negative second value.
            lockableNestedScrollView.u(0 - lockableNestedScrollView.getScrollX(), top - lockableNestedScrollView.getScrollY(), false);
        }
    }
}
