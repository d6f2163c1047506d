/*
 * Holds the splash screen's session and ad logic. Suspend helpers call repositories for email
 * verification, token refresh, profile status and onboarding steps. showAd fetches the splash
 * placement and emits on one of two one-shot streams. A fetched KevelAd goes out paired with the
 * pending deeplink, while any other ad state or a failure emits the bare deeplink on adEvents, so
 * the screen moves on without an ad. The impression handler reads and sets the adShown flag.
 */
package co.jaltavo.app.feature.splash

import app.ads.placement.AdEligibilityUseCase
import app.ads.AdState
import androidx.lifecycle.viewModelScope
import app.auth.Token
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.welcome.SessionRepositoryWrapper
import co.jaltavo.app.core.model.clients.OnboardingStep
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.ui.BaseViewModel
import kotlinx.coroutines.launch
import app.repository.RepositoryHolder
import result.Result2
import usecase.ImpressionUseCase
import ads.SplashAdPresentedUseCase
import app.media.metadata.PushRegistrar
import co.jaltavo.app.core.common.deeplink.DeeplinkResolver
import co.jaltavo.app.core.domain.welcome.SessionRepositoryGateway
import co.jaltavo.app.core.domain.welcome.SessionRepositoryHolder
import co.jaltavo.app.core.ui.SingleLiveEvent
import country.SavedCountryUseCase
import email.VerifyEmailUseCase

class SplashViewModel(
    val deeplinkActionMapper: DeeplinkResolver,
    val verifyEmail: VerifyEmailUseCase,
    val hasTokenExpired: SessionRepositoryHolder,
    val isLoggedIn: SessionRepositoryGateway,
    val refreshToken: SessionRepositoryWrapper,
    val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
    val cleanUpUserDataUseCase: PushRegistrar,
    val onboardingStepsUseCase: RepositoryHolder,
    val savedCountryUseCase: SavedCountryUseCase,
    val kevelAdUseCase: AdEligibilityUseCase,
    val impressionUseCase: ImpressionUseCase,
    val splashAddPresentedUseCase: SplashAdPresentedUseCase
) : BaseViewModel() {
    /**
     * Set to true once the splash ad's impression is logged. Kept in the view model so the
     * one-time impression guard survives view recreation such as rotation.
     */
    var adShown = false
    val adEvents = SingleLiveEvent<Any>()
    val navigationEvents = SingleLiveEvent<DeeplinkAction?>()
    val toastEvents = SingleLiveEvent<Any>()
    val adWithDeeplinkEvents = SingleLiveEvent<Pair<AdState.KevelAd, DeeplinkAction?>>()

    suspend fun start(action: DeeplinkAction): Result2<Unit> {
        // Casts the action to VerifyEmail, so any other DeeplinkAction throws a
        // ClassCastException, and callers must check the type first.
        val verifyEmailAction = action as DeeplinkAction.VerifyEmail
        return verifyEmail.repository.verifyEmail(verifyEmailAction.token)
    }

    /**
     * Only refreshes the session; profile status comes from checkProfileSetup.
     */
    suspend fun refreshTokenAndCheckProfileSetup(): Result2<Token> {
        return refreshToken.sessionControllerRepository.refreshSession()
    }

    suspend fun checkProfileSetup(): Result2<Boolean> {
        return isProfileSetupComplete.invoke()
    }

    suspend fun getOnboardingSteps(): Result2<List<OnboardingStep>> {
        return onboardingStepsUseCase.repository.getOnboardingSteps()
    }

    fun showAd(action: DeeplinkAction?) {
        // Launched in viewModelScope, so the ad request is cancelled if the view model is cleared
        // before it returns.
        viewModelScope.launch {
            when (val adResult: Result2<AdState> = kevelAdUseCase(Placement.SPLASH)) {
                is Result2.Success -> {
                    when (val ad = adResult.value) {
                        is AdState.KevelAd -> adWithDeeplinkEvents.setLiveDataValue(ad to action)
                        else -> adEvents.setLiveDataValue(action)
                    }
                }
                is Result2.Failure -> adEvents.setLiveDataValue(action)
            }
        }
    }
}
