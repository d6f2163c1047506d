package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.common.error.ErrorType
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Fills the host sheet's error dialog: the error's message and an OK button that closes it. */
class ErrorDialogAction(
    private val dialog: SwipeWithFriendsBottomSheetDialog,
    private val errorType: ErrorType,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setMessage(dialog.getString(errorType.messageRes))
        builder.setPositiveButton(android.R.string.ok, null)
    }
}
