package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.common.error.ErrorType
import result.Result2

/**
 * Phone sign-in: asks the auth server to text a code to the number; a failure's message goes out
 * through the login result event.
 */
class PhoneLoginViewModel(
    private val phoneLoginTokenUseCase: SessionControllerHolder
) : BaseViewModel() {

    val phoneLoginResult: SingleLiveEvent<Int?> = SingleLiveEvent()

    /** Requests the code for [phoneNumber]. */
    suspend fun signInWithPhoneUseCase(phoneNumber: String) =
        phoneLoginTokenUseCase.sessionController.requestVerification(phoneNumber)

    /** [launchRequest] under the parameter names the phone screen passes. */
    @JvmName("launchNamedRequest")
    fun launchRequest(request: suspend () -> Result2<*>, success: (Any?) -> Any?, failure: (ErrorType) -> Any?, resetFlow: Boolean) =
        super.launchRequest(request, { success(it) }, { failure(it) as Boolean }, resetFlow)
}
