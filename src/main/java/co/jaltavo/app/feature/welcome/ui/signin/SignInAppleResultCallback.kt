package co.jaltavo.app.feature.welcome.ui.signin

import app.navigation.EventSink
import app.navigation.FlowAction
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/** Callbacks of [SignInAppleFragment] and [PhoneLoginViewModel], selected by [kind]. */
internal class SignInAppleResultCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    /** The Apple screen's result callback (kind 0). */
    constructor(fragment: SignInAppleFragment) : this(fragment, 0)

    /**
     * Kind 0 needs a SignInAppleFragment target and any other kind a PhoneLoginViewModel; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(target as SignInAppleFragment) {
            (requireActivity() as? EventSink)?.send(FlowAction.DeeplinkFlowAction(null))
            requireActivity().finish()
        }
        else -> with(target as PhoneLoginViewModel) {
            val errorType = args as ErrorType
            phoneLoginResult.setLiveDataValue(errorType.messageRes)
            true
        }
    }
}
