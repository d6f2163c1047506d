package co.jaltavo.app.core.ui

import android.content.Context
import android.text.SpannableString
import android.view.View
import app.country.SpannableState
import co.jaltavo.app.core.common.error.ErrorType
import functions.ActionHandler

/**
 * Fills the two-button dialog state (CountryDialogs.show) for an error. kind 9 is MainActivity's
 * error dialog: the error's message and one button that only closes the dialog.
 */
class ErrorActionHandler(
    val kind: Int,
    private val context: Context,
    private val errorType: ErrorType,
) : ActionHandler<SpannableState, SpannableState> {
    override fun invoke(state: SpannableState): SpannableState {
        state.spannedText = SpannableString.valueOf(context.getString(errorType.messageRes))
        state.range = Pair<String, View.OnClickListener?>(context.getString(android.R.string.ok), null)
        return state
    }
}
