/*
 * Configures a BottomSheetDialog's behavior when it is shown, chosen by kind. Kinds 0 and 4, and
 * any unlisted kind, set state 3 and skip the collapsed state. Kind 1 sets state 6 with a
 * half-expanded ratio of 0.7, and kinds 2 and 3 only set state 3.
 */
package co.jaltavo.app.feature.filter.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Adjusts the bottom sheet behavior once the dialog is shown; [kind] selects the sheet being configured. */
class BottomSheetExpander(val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                // Every kind except 2 casts unconditionally, so a null dialog or one that is not a
                // BottomSheetDialog throws here.
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                bottomSheetDialog.behavior.setState(3)
                bottomSheetDialog.behavior.setSkipCollapsed(true)
            }
            1 -> {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                bottomSheetDialog.behavior.setState(6)
                // The ratio 0.7 is the fraction of the parent's height that the sheet takes up
                // when half expanded.
                bottomSheetDialog.behavior.setHalfExpandedRatio(0.7f)
            }
            2 -> {
                // This safe cast means a null dialog or a different dialog type is ignored instead
                // of throwing.
                val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                if (bottomSheetDialog != null) {
                    val behavior = bottomSheetDialog.behavior
                    if (behavior != null) {
                        behavior.setState(3)
                    }
                }
            }
            3 -> {
                (dialogInterface as BottomSheetDialog).behavior.setState(3)
            }
            4 -> {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                bottomSheetDialog.behavior.setState(3)
                bottomSheetDialog.behavior.setSkipCollapsed(true)
            }
            else -> {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                bottomSheetDialog.behavior.setState(3)
                bottomSheetDialog.behavior.setSkipCollapsed(true)
            }
        }
    }
}
