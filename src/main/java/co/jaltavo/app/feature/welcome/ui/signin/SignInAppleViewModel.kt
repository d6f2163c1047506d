/*
 * Holds the Apple sign-in flow's use cases and starts that flow. signInWithApple exchanges the
 * redirect code through launchRequest. SignInAppleViewModelCallback then chains the setup check,
 * the profile load and the navigation.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeAppleTokenUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent

internal class SignInAppleViewModel(
    val exchangeAppleTokenUseCase: ExchangeAppleTokenUseCase,
    val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
    val profileUseCase: GetUserProfileUseCase
) : BaseViewModel() {
    /**
     * Set with Unit by callback kind 2, once the profile has loaded after a completed setup.
     */
    val navigationEvent = SingleLiveEvent<Unit>()

    /** Exchanges the token from Apple's redirect for a session, then checks the profile (callback kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun signInWithApple(code: String) =
        launchRequest({ exchangeAppleTokenUseCase(code) }, SignInAppleViewModelCallback(this, 0) as (Any?) -> Unit)
}
