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
     * Set to Unit when the profile request at the end of the Apple sign-in chain succeeds.
     */
    val navigationEvent = SingleLiveEvent<Unit>()
}
