/*
 * Backs the welcome screen. The three go methods queue action-only navigation on the inherited
 * pendingEvent. The profile and error events are set by WelcomeProfileHandler, and the action
 * handlers call the stored use cases through this instance.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeSnapchatTokenUseCase
import co.jaltavo.app.core.domain.welcome.GoogleAccessTokenAuthorizationUseCase
import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import androidx.navigation.ActionOnlyNavDirections
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.feature.welcome.R

class WelcomeViewModel(
  val getGoogleAccessTokenFromAuthorizationCode: GoogleAccessTokenAuthorizationUseCase,
  val exchangeSnapchatToken: ExchangeSnapchatTokenUseCase,
  phoneLoginTokenUseCase: SessionControllerHolder,
  val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
  val profileUseCase: GetUserProfileUseCase
) : BaseViewModel() {
  /**
   * WelcomeProfileHandler branch 0 sets this to Unit after the profile has loaded.
   */
  val profileLoadedEvent = SingleLiveEvent<Unit>()
  /**
   * Holds the string resource id of an ErrorType's message, set when the profile fails to load.
   */
  val errorEvent2 = SingleLiveEvent<Int>()

  fun goEmailSignInFlow() {
    pendingEvent.setLiveDataValue(ActionOnlyNavDirections(R.id.action_global_loginFragment))
  }

  fun goPhoneSignInFlow() {
    pendingEvent.setLiveDataValue(ActionOnlyNavDirections(R.id.open_sign_in_phone))
  }

  fun goSignUp() {
    pendingEvent.setLiveDataValue(ActionOnlyNavDirections(R.id.open_sign_up_email))
  }
}
