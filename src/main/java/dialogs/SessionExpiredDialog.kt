package dialogs

import android.content.Context
import co.jaltavo.app.core.ui.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Tells that the session has expired; the only way out is the button, which runs [onConfirm].
 */
fun Context.showSessionExpiredDialog(onConfirm: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.session_expired_title)
        .setMessage(R.string.session_expired_message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .show()
}
