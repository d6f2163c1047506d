package app.country

import android.content.Context
import co.jaltavo.app.core.ui.HighlightedDialogAction
import functions.ActionHandler

/** Shows the one-button dialog [action] describes, built as the app's other two-button dialogs are. */
fun Context.showCountryDialog(action: () -> HighlightedDialogAction) {
    val dialog = action()
    CountryDialogs.show(this, object : ActionHandler<Any?, Any?> {
        override fun invoke(state: Any?): Any? = (state as SpannableState).apply {
            text = dialog.title
            spannedText = dialog.content
            otherRange = getString(android.R.string.ok) to android.view.View.OnClickListener { dialog.onPositiveButtonClick() }
        }
    })
}
