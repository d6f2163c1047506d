package dialog

import android.content.Context
import app.country.CountryDialogs
import app.country.SpannableState
import functions.ActionHandler

/**
 * The two-button dialog the reset password screen fills in: the project's [SpannableState] that
 * [CountryDialogs.show] builds its dialog from, under the names the callers write.
 */
typealias QueueDialogBuilder = SpannableState

/** Shows the dialog that [configure] fills in and returns. */
fun queueDialog(context: Context, configure: (QueueDialogBuilder) -> Any?) =
    CountryDialogs.show(context, object : ActionHandler<Any?, Any?> {
        override fun invoke(state: Any?): Any? = configure(state as QueueDialogBuilder)
    })
