/*
 * Relays bottom sheet callbacks to the sheet: b passes its view to adjustSheetPosition each time
 * it fires, and c ignores every state change.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p6.k_2;

public final class SheetStateListener extends BottomSheetBehavior.b_2 {
    public final DirectRecommendationBottomSheet sheet;

    public SheetStateListener(DirectRecommendationBottomSheet directRecommendationBottomSheet) {
        this.sheet = directRecommendationBottomSheet;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.b_2
    public final void b(View view) {
        k_2[] properties = DirectRecommendationBottomSheet.properties;
        // The view is passed through unchanged; any position math happens in the sheet's method.
        this.sheet.adjustSheetPosition(view);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.b_2
    public final void c(View view, int newState) {
    }
}
