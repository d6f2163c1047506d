package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeSnapchatTokenUseCase
import co.jaltavo.app.core.domain.welcome.GoogleAccessTokenAuthorizationUseCase
import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent

class WelcomeViewModel(
  val getGoogleAccessTokenFromAuthorizationCode: GoogleAccessTokenAuthorizationUseCase,
  val exchangeSnapchatToken: ExchangeSnapchatTokenUseCase,
  phoneLoginTokenUseCase: SessionControllerHolder,
  val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
  val profileUseCase: GetUserProfileUseCase
) : BaseViewModel() {
  /**
   * Carries no data; WelcomeProfileHandler sends Unit after the profile loads.
   */
  val profileLoadedEvent = SingleLiveEvent<Unit>()
  /**
   * Carries the messageRes of the ErrorType from a failed profile load.
   */
  val errorEvent2 = SingleLiveEvent<Int>()
}
