package co.jaltavo.app.feature.splash

import app.ads.placement.AdEligibilityUseCase
import ads.ImpressionUseCase
import ads.SplashAdPresentedUseCase
import app.media.metadata.PushRegistrar
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.common.deeplink.DeeplinkResolver
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.welcome.SessionRepositoryGateway
import co.jaltavo.app.core.domain.welcome.SessionRepositoryHolder
import co.jaltavo.app.core.domain.welcome.SessionRepositoryWrapper
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import country.SavedCountryUseCase
import email.VerifyEmailUseCase
import app.repository.RepositoryHolder

/**
 * The callbacks read these properties by name, for example isLoggedIn.repository and
 * cleanUpUserDataUseCase.firebaseMessaging.
 */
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
     * Set to true just before a splash ad is published to adEvents.
     */
    var adShown = false
    val adEvents = SingleLiveEvent<Any>()
    /**
     * A null value means no deeplink target, the default route after the splash screen.
     */
    val navigationEvents = SingleLiveEvent<DeeplinkAction?>()
    val toastEvents = SingleLiveEvent<Any>()
}
