package co.jaltavo.app.feature.splash

import app.ads.placement.AdEligibilityUseCase
import adplacement.AdImpressionUseCase
import app.ads.AdState
import androidx.lifecycle.MutableLiveData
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
import result.Result
import verification.VerifyEmailUseCase

/**
 * The event LiveData are injected, not created here; the fragment observes all three.
 */
class SplashViewModel(verifyEmailUseCase2: VerifyEmailUseCase, refreshTokenUseCase2: SessionRepositoryWrapper, val isProfileSetupCompleteUseCase: IsProfileSetupCompleteUseCase, onboardingStepsUseCase2: RepositoryHolder, kevelAdUseCase: AdEligibilityUseCase, impressionUseCase2: AdImpressionUseCase, splashAddPresentedUseCase: SplashAddPresentedUseCase, adEvents: MutableLiveData<DeeplinkAction>, navigationEvents: MutableLiveData<DeeplinkAction>, adWithDeeplinkEvents: MutableLiveData<Pair<AdState.KevelAd, DeeplinkAction>>) : BaseViewModel() {
    val verifyEmailUseCase = verifyEmailUseCase2

    val refreshTokenUseCase = refreshTokenUseCase2

    val onboardingStepsUseCase = onboardingStepsUseCase2

    val kevelAdUseCase = kevelAdUseCase

    val impressionUseCase = impressionUseCase2

    val splashAddPresentedUseCase = splashAddPresentedUseCase

    val adEvents = adEvents

    val navigationEvents = navigationEvents

    val adWithDeeplinkEvents = adWithDeeplinkEvents

    /**
     * Kept in the view model so the one-time impression guard survives view recreation such as
     * rotation.
     */
    var adShown = false

    suspend fun start(action: DeeplinkAction): Result<Unit> {
        // Any action other than VerifyEmail throws ClassCastException, so callers must pass only
        // VerifyEmail.
        val verifyEmailAction = action as DeeplinkAction.VerifyEmail
        return verifyEmailUseCase.repository.verifyEmail(verifyEmailAction.token)
    }

    /**
     * This only refreshes the token; profile setup is checked separately by checkProfileSetup.
     */
    suspend fun refreshTokenAndCheckProfileSetup(): Result<Token> {
        return refreshTokenUseCase.repository.refreshToken()
    }

    suspend fun checkProfileSetup(): Result<Boolean> {
        return isProfileSetupCompleteUseCase.invoke()
    }

    suspend fun getOnboardingSteps(): Result<List<OnboardingStep>> {
        return onboardingStepsUseCase.repository.getOnboardingSteps()
    }

    /**
     * The action rides along with whichever event fires, so navigation continues with or without
     * an ad.
     */
    fun showAd(action: DeeplinkAction) {
        viewModelScope.launch {
            when (val adResult: Result<AdState> = kevelAdUseCase.fetchEligibleAd(Placement.SPLASH)) {
                is Result.Success -> {
                    // Only a KevelAd carries the action to the ad view; any other ad state goes
                    // straight to adEvents.
                    when (val ad = adResult.value) {
                        is AdState.KevelAd -> adWithDeeplinkEvents.setLiveDataValue(ad to action)
                        else -> adEvents.setLiveDataValue(action)
                    }
                }
                is Result.Failure -> throw IllegalStateException(adResult.error.toString())
            }
        }
    }
}
