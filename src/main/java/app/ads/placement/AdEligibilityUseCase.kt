/*
 * Decides whether an ad may be shown at a placement and, if so, asks the repository to fetch it.
 * Only users whose profile country code is "US" can get ads. Everyone else gets a successful NoAd,
 * including when there is no profile. For the splash placement the only test is the time since the
 * last shown ad. For every other placement, QUEUE_PLUS users are limited to the title list page
 * footer.
 */
package app.ads.placement

import app.ads.AdState
import result.Result2
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.model.users.VerificationType

class AdEligibilityUseCase(
    private val repository: PlacementAdRepository,
    private val cachedProfileUseCase: GetUserProfileUseCase,
) {
    companion object {
        private const val COUNTRY_CODE_US = "US"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms, written as a Long literal.
         */
        private const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000L // 24 hours
    }

    suspend operator fun invoke(placement: Placement): Result2<AdState> {
        val userProfile = cachedProfileUseCase.userProfileRepository.getCurrentUser()
        val lastAdTimeStamp = repository.getLastShownTime()
        // A null profile turns the safe call into null, which fails the check and yields NoAd.
        return if (userProfile?.countryCode == COUNTRY_CODE_US) {
            val verificationType = userProfile.verificationType
            val shouldShowAd =
                when (placement) {
                    Placement.SPLASH ->
                        if (verificationType == VerificationType.QUEUE_PLUS) {
                            // The ad shows when no time has been recorded or strictly more than
                            // 86,400,000 ms have passed. Exactly one day since the last ad does
                            // not qualify.
                            lastAdTimeStamp == null || (System.currentTimeMillis() - lastAdTimeStamp > ONE_DAY_IN_MILLIS)
                        } else {
                            lastAdTimeStamp == null || (System.currentTimeMillis() - lastAdTimeStamp > ONE_DAY_IN_MILLIS)
                        }

                    else ->
                        // QUEUE_PLUS users can only see LIST_FOOTER ad
                        verificationType != VerificationType.QUEUE_PLUS || placement == Placement.TITLE_LIST_PAGE_FOOTER
                }

            // The fetch result, success or failure, is returned to the caller as is.
            if (shouldShowAd) {
                repository.fetchPlacementAd(placement)
            } else {
                Result2.Success(AdState.NoAd)
            }
        } else {
            Result2.Success(AdState.NoAd)
        }
    }
}
