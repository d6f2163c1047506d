/*
 * Binds the introduce-yourself screen to its view model: each instance, chosen by kind, renders
 * the state onto the fragment's binding, confirms a handle in a dialog, or forwards the Done
 * click. All three act through the fragment, so they need its binding and context to be alive.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import android.view.View
import app.country.showCountryDialog
import co.jaltavo.app.core.ui.HighlightedDialogAction
import co.jaltavo.app.core.ui.HighlightedText
import co.jaltavo.app.core.ui.extensions.KeyboardUtils
import co.jaltavo.app.feature.welcome.R

internal class IntroduceYourselfCallbacks(
    private val fragment: IntroduceYourselfFragment
) : (Any?) -> Any? {

    /** Which callback a single-function use runs: 0 the state, 1 the handle, 2 the Done click. */
    private var kind = 0

    constructor(fragment: IntroduceYourselfFragment, kind: Int) : this(fragment) {
        this.kind = kind
    }

    /**
     * Casts the value to the type kind selects; a null or differently typed value fails here, and
     * any kind above 1 is treated as a View.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> invoke(value as IntroduceYourselfState)
        1 -> invoke(value as String)
        else -> invoke(value as View)
    }

    operator fun invoke(state: IntroduceYourselfState) {
        fragment.binding.nameInputLayout.error = state.displayNameError
        fragment.binding.emailInputLayout.error = state.handleError
        fragment.binding.submitButton.isEnabled = state.isDoneEnabled
    }

    /**
     * The handle is written into the email input, then a dialog shows it highlighted inside the
     * description text; only the dialog's positive button moves on to the next onboarding dialog.
     */
    operator fun invoke(handle: String) {
        fragment.binding.emailInput.setText(handle)
        val context = fragment.requireContext()
        val content = fragment.getString(R.string.you_wont_be_able_to_change_this_later_desc, handle)
        val text = HighlightedText(context, content, handle)
        fragment.requireContext().showCountryDialog {
            HighlightedDialogAction(
                title = fragment.getString(R.string.all_set),
                content = text,
                onPositiveButtonClick = {
                    fragment.showNextOnboardingDialog()
                }
            )
        }
    }

    operator fun invoke(view: View) {
        fragment.activity?.let { activity ->
            KeyboardUtils.hideKeyboard(activity, null)
        }
        fragment.viewModel.onDoneClicked()
    }
}
