/*
 * Configures a bottom sheet when its dialog appears, choosing by an action code. For action 0 it
 * sets the sheet's expanded offset and opens it half expanded. For any other code it attaches a
 * CountriesBottomSheetCallback to the sheet's behavior. The sheet and action are fixed at
 * construction, so each dialog gets its own listener.
 */
package app.reactions.ui

import android.content.DialogInterface
import co.jaltavo.app.R
import co.jaltavo.feature.country.countries.CountriesBottomSheet
import co.jaltavo.feature.country.countries.CountriesBottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

public class BottomSheetShowListener(
    private val sheet: BottomSheetDialogFragment,
    private val action: Int,
) : DialogInterface.OnShowListener {

    public override fun onShow(dialog: DialogInterface?) {
        // 0 is the reactions sheet, any other value the countries sheet
        when (action) {
            0 -> with(CountriesBottomSheetDialog) {
                (dialog as? BottomSheetDialog)?.behavior?.let {
                    // The offset is the spacing_medium dimension in pixels, or 0 when the sheet
                    // has no context; with action 0 the sheet must be a CountriesBottomSheetDialog
                    // for this cast.
                    it.setExpandedOffset(
                        (sheet as CountriesBottomSheetDialog).context?.resources?.getDimensionPixelSize(
                            R.dimen.spacing_medium,
                        ) ?: 0,
                    )
                }
                (dialog as? BottomSheetDialog)?.behavior?.setState(
                    BottomSheetBehavior.STATE_HALF_EXPANDED,
                )
            }
            else -> {
                // With any action other than 0, the dialog must be a BottomSheetDialog and the
                // sheet a CountriesBottomSheet.
                val behavior = (dialog as BottomSheetDialog).behavior
                behavior.addBottomSheetCallback(CountriesBottomSheetCallback(sheet as CountriesBottomSheet))
            }
        }
    }

}
