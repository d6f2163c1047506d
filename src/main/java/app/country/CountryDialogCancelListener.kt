package app.country

import android.content.DialogInterface
import co.jaltavo.app.core.ui.dialog.CountryDialog

class CountryDialogCancelListener(private val dialog: CountryDialog) : DialogInterface.OnCancelListener {

    /**
     * Called when the dialog is canceled. Stores the dialog's country code
     * if it differs from the saved one, then notifies the listener.
     */
    override fun onCancel(di: DialogInterface) {
        val storage = dialog.lazyService.value
        val selectedCode = dialog.selectedCountry?.code
        val localStore = storage.prefs
        val prefCode = localStore.prefs.getString("countryPrefs", null)

        // Only write if the stored country differs.
        if (selectedCode != prefCode) {
            // A null selection that differs from the stored code is written as null.
            localStore.putString("countryPrefs", selectedCode)
        }

        // The listener is notified even when nothing was written.
        dialog.listener?.onSelectionChanged(dialog.hasSelection)
    }
}
