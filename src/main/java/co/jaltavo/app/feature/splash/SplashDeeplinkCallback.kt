/*
 * Turns the result of Branch session setup on the splash screen into one navigation step. It
 * copies the Branch link parameters into a map and first looks for a verify-email or
 * reset-password token in the intent's own URI. Failing that, it builds a DeeplinkAction from the
 * Branch "type" parameter. A fixed order of checks then picks what happens, and async work goes
 * through viewModel.launchRequest, with SplashViewModelCallback and SplashResultHandler choosing
 * what follows.
 */
package co.jaltavo.app.feature.splash

import cleanup.CleanupFailureListener
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import io.branch.referral.Branch
import io.branch.referral.BranchError
import logging.AppLogger
import org.json.JSONObject

class SplashDeeplinkCallback(
    private val fragment: SplashFragment
) : Branch.BranchReferralInitListener {

    /**
     * A Branch error is only logged and processing goes on; with a null obj the parameter map
     * stays empty, so no Branch-based action can be built.
     */
    override fun onInitFinished(obj: JSONObject?, error: BranchError?) {
        if (error != null) {
            AppLogger.log(error.message)
        }

        val viewModel = fragment.viewModel
        val data = fragment.activity?.intent?.data
        val action = fragment.activity?.intent?.action
        // Top-level Branch parameters are copied as raw JSON values, which is why the checks below
        // use safe casts such as as? String and as? Int.
        val branchDeeplink = LinkedHashMap<String, Any?>()
        if (obj != null) {
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                branchDeeplink[key] = obj.get(key)
            }
        }

        // Links with the app's own scheme and host carry a token for email verification or password reset.
        val resources = viewModel.deeplinkActionMapper.resources
        val scheme = resources.getString(2132017520)
        val host = resources.getString(2132017211)
        var linkAction: DeeplinkAction? = null
        if (data.toString().startsWith("$scheme://$host", false)) {
            val token = data?.getQueryParameter(
                viewModel.deeplinkActionMapper.tokenExtractor.resources.getString(2132017367)
            )
            if (token != null) {
                val encodedPath = data?.encodedPath
                // Drops the leading slash, so an encoded path of "/abc" is compared as "abc",
                // while "/" or no path gives null and so no link action.
                val path = if ((encodedPath ?: "").length > 1) data?.encodedPath?.substring(1) else null
                linkAction = when (path) {
                    resources.getString(2132017369) -> DeeplinkAction.VerifyEmail(token)
                    resources.getString(2132017368) -> DeeplinkAction.ResetPassword(token)
                    else -> null
                }
            }
        }

        // Otherwise the Branch link parameters decide where to go.
        val deeplinkAction = linkAction ?: when (branchDeeplink["type"] as? String) {
            "feed" -> {
                // feed_id is accepted only when the JSON value is an Int, then widened to Long;
                // all three fields must be present or no action is produced.
                val feedId = (branchDeeplink["feed_id"] as? Int)?.toLong()
                val titleId = branchDeeplink["title_id"] as? String
                val userHandle = branchDeeplink["user_handle"] as? String
                if (feedId == null) {
                    AppLogger.log("Branch deep link received for reaction, but feed_id is missing")
                    null
                } else if (titleId == null) {
                    AppLogger.log("Branch deep link received for reaction, but titleId is missing")
                    null
                } else if (userHandle == null) {
                    AppLogger.log("Branch deep link received for user profile, but user_handle is missing")
                    null
                } else {
                    DeeplinkAction.CommentList(titleId, feedId, userHandle)
                }
            }

            "title" -> {
                val titleId = branchDeeplink["title_id"] as? String
                if (titleId == null) {
                    AppLogger.log("Branch deep link received for title, but titleId is missing")
                    null
                } else {
                    DeeplinkAction.TitlePreview(titleId)
                }
            }

            "swipe_with_friends" -> {
                val gameId = branchDeeplink["game_id"] as? Int
                if (gameId == null) {
                    AppLogger.log("Branch deep link received for game, but game_id is missing")
                    null
                } else {
                    DeeplinkAction.SwipeWithFriends(gameId)
                }
            }

            "user_profile" -> {
                val userHandle = branchDeeplink["user_handle"] as? String
                if (userHandle == null) {
                    AppLogger.log("Branch deep link received for user profile, but user_handle is missing")
                    null
                } else {
                    DeeplinkAction.UserProfile(userHandle)
                }
            }

            else -> null
        }

        val shouldCheckOnboardingStatus = viewModel.savedCountryUseCase.repository.country == null

        // Branches are checked in order: a cleanup intent wins over any link, and token links win
        // over session state. With a live session the deeplink is handed to
        // SplashViewModelCallback instead of being opened directly.
        when {
            action == "actionCleanupUserData" -> {
                val cleanUpUserData = viewModel.cleanUpUserDataUseCase
                // Clears stored preferences, deletes the messaging token with failures going to
                // CleanupFailureListener, and turns off auto-init so no new token is generated,
                // then emits a null navigation event.
                cleanUpUserData.preferences.prefs.edit().clear().apply()
                val firebaseMessaging = cleanUpUserData.firebaseMessaging
                firebaseMessaging.deleteToken().addOnFailureListener(CleanupFailureListener(0))
                firebaseMessaging.setAutoInitEnabled(false)
                viewModel.navigationEvents.setLiveDataValue(null)
            }

            // Runs viewModel.start with the action; callback mode 2 then navigates to this same
            // VerifyEmail action.
            deeplinkAction is DeeplinkAction.VerifyEmail ->
                viewModel.launchRequest(
                    { viewModel.start(deeplinkAction) },
                    SplashViewModelCallback(viewModel, deeplinkAction, 2)
                )
            deeplinkAction is DeeplinkAction.ResetPassword ->
                viewModel.navigationEvents.setLiveDataValue(deeplinkAction)

            viewModel.isLoggedIn.sessionControllerRepository.hasSession() ->
                if (viewModel.hasTokenExpired.sessionControllerRepository.isTokenExpired()) {
                    // The token is refreshed first. Callback mode 1 then starts the same
                    // checkProfileSetup request as the branch below, so both paths end in mode 0
                    // carrying the deeplink. SplashResultHandler mode 3 lands in its else branch
                    // and emits a null navigation event.
                    viewModel.launchRequest(
                        { viewModel.refreshTokenAndCheckProfileSetup() },
                        SplashViewModelCallback(viewModel, deeplinkAction, 1),
                        { SplashResultHandler(viewModel, 3).handle(it) as Boolean }
                    )
                } else {
                    viewModel.launchRequest(
                        { viewModel.checkProfileSetup() },
                        SplashViewModelCallback(viewModel, deeplinkAction, 0),
                        { SplashResultHandler(viewModel, 1).handle(it) as Boolean }
                    )
                }
            deeplinkAction != null -> viewModel.navigationEvents.setLiveDataValue(deeplinkAction)
            // Mode 0 searches the returned onboarding steps for a suggested country to open the
            // country dialog.
            shouldCheckOnboardingStatus -> viewModel.launchRequest(
                { viewModel.getOnboardingSteps() },
                SplashResultHandler(viewModel, 0),
                { SplashResultHandler(viewModel, 2).handle(it) as Boolean }
            )
            else -> viewModel.navigationEvents.setLiveDataValue(null)
        }
    }
}
