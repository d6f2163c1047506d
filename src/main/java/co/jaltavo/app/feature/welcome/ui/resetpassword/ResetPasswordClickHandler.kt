/*
 * Handles the reset password screen's callbacks, chosen by operation: back navigation, submitting,
 * drawing state and a confirmation dialog. Submitting hides the keyboard and then triggers the
 * view model's showConfirmDialog. Operation 3 queues a dialog whose builder is filled in by a
 * second handler created with operation 4.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.extensions.hideKeyboard
import co.jaltavo.app.feature.welcome.R
import dialog.QueueDialogBuilder
import dialog.queueDialog

/**
 * Callbacks of the reset password screen, selected by [operation].
 */
class ResetPasswordClickHandler(
    private val fragment: ResetPasswordFragment,
    private val operation: Int,
) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? {
        return when (operation) {
            0 -> {
                args as View
                fragment.findNavController().navigateUp()
                Unit
            }
            1 -> {
                args as View
                fragment.activity?.hideKeyboard(null)
                BaseViewModel.call(fragment.viewModel.showConfirmDialog)
                Unit
            }
            2 -> {
                args as ResetPasswordState
                with(fragment.binding) {
                    // A null emailError clears the field's error, so the default
                    // ResetPasswordState() shows no error and disables the submit button.
                    textInputLayout.error = args.emailError
                    submitButton.isEnabled = args.isButtonEnabled
                }
                Unit
            }
            3 -> {
                args as Unit
                // The nested handler uses operation 4, which reaches the else branch below and
                // fills in the QueueDialogBuilder it receives.
                queueDialog(fragment.requireContext(), ResetPasswordClickHandler(fragment, 4))
                Unit
            }
            else -> {
                val builder = args as QueueDialogBuilder
                builder.title = fragment.getString(R.string.reset_password_dialog_title)
                builder.message = SpannableString.valueOf(fragment.getString(R.string.reset_password_dialog_message))
                builder.positiveButton = Pair(
                    fragment.getString(R.string.reset_password_dialog_confirm),
                    PasswordActionHandler(fragment, 0),
                )
                // A null action leaves the cancel button without a callback of its own.
                builder.negativeButton = Pair(fragment.getString(R.string.cancel), null)
                builder
            }
        }
    }
}
