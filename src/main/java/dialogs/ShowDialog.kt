package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a dialog that [block] fills in, with an OK button that closes it.
 */
fun Context.showDialog(block: MaterialAlertDialogBuilder.() -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setPositiveButton(android.R.string.ok, null)
        .apply(block)
        .show()
}
