/*
 * When the sheet's dialog appears, stretches the Material sheet container to the parent's full
 * height, starts the sheet collapsed and attaches a SheetStateListener for the bottom sheet, so
 * later state changes reach it.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val bottomSheet: DirectRecommendationBottomSheet
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws if this listener is set on any dialog other than a BottomSheetDialog.
        val dialogView = dialogInterface as BottomSheetDialog

        val bottomSheetView = dialogView.findViewById<View>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheetView?.layoutParams

        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (bottomSheetView != null) {
            // Assigning the params back, not only changing their height, is what makes the
            // container lay out again at MATCH_PARENT.
            bottomSheetView.layoutParams = layoutParams
        }
        val bottomBehaviorSheet = dialogView.behavior
        bottomBehaviorSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomBehaviorSheet.addBottomSheetCallback(SheetStateListener(bottomSheet))
    }
}
