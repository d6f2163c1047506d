/*
 * Runs the phone sign-in step. onPhoneLoginTapped passes the number to the session controller's
 * login through launchRequest, whose trailing callback emits Unit on phoneLoginResult.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.core.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class SignInPhoneViewModel(
    private val phoneLoginTokenUseCase: SessionControllerHolder,
) : BaseViewModel() {

    /**
     * With the default replay of zero, only collectors that are active at the moment of emission
     * receive the signal.
     */
    val phoneLoginResult = MutableSharedFlow<Unit>()

    fun onPhoneLoginTapped(phone: String) {
        launchRequest({ phoneLoginTokenUseCase.sessionController.login(phone) }) {
            phoneLoginResult.emit(Unit)
        }
    }
}
