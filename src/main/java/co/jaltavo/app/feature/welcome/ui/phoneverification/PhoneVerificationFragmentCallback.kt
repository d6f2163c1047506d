/*
 * Runs one of three screen actions chosen by the id fixed at construction, all acting on the
 * fragment passed in. Each branch returns Unit.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.view.View
import app.navigation.EventSink
import app.navigation.FlowAction

/** Handlers of [PhoneVerificationFragment], selected by [id]: resend click, error message, finished login. */
class PhoneVerificationFragmentCallback(private val fragment: PhoneVerificationFragment, private val id: Int) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        val fragment = this.fragment
        when (this.id) {
            0 -> {
                value as View
                fragment.viewModel.resendVerificationCode(fragment.args.phoneNumber)
                fragment.binding.resendButton.isEnabled = false
                // Cancels any running countdown before a new one starts, so only one timer at a
                // time drives the resend button.
                fragment.timer?.cancel()
                fragment.timer = ResendCountDownTimer(fragment).start()
                return Unit
            }
            1 -> {
                value as Int?
                fragment.binding.codeInputLayout.setError(value?.let {
                    fragment.binding.codeInput.setText(null as CharSequence?)
                    fragment.getString(it)
                } ?: "")
            }
            else -> {
                (fragment.requireActivity() as? EventSink)?.send(FlowAction.DeeplinkFlowAction(null))
                // The activity finishes even when it is not an EventSink and nothing was sent.
                fragment.activity?.finish()
            }
        }
        return Unit
    }
}
