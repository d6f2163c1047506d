/*
 * Reacts to SignInEmailFragment events as one class switched on kind. Kind 0 queues navigation by
 * a fixed action id. Kind 1 shows a message resource as the password field's error. Any other kind
 * sends the deeplink action and finishes the activity.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.EventSink
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import app.navigation.FlowAction

/** Callbacks of [SignInEmailFragment], selected by [kind]. */
internal class SignInEmailFragmentCallback(
    private val fragment: SignInEmailFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> fragment.viewModel.pendingEvent.setLiveDataValue(ActionOnlyNavDirections(2131362695))
        1 -> {
            val messageRes = args as Int
            fragment.binding.passwordInputLayout.error = fragment.getString(messageRes)
        }
        else -> {
            (fragment.requireActivity() as? EventSink)?.send(
                FlowAction.DeeplinkFlowAction(fragment.args.deeplinkAction)
            )
            fragment.activity?.finish()
        }
    }
}
