package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent

/**
 * Holds the session controller but exposes only the login result event.
 */
class PhoneLoginViewModel(
    private val phoneLoginTokenUseCase: SessionControllerHolder
) : BaseViewModel() {

    val phoneLoginResult: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
