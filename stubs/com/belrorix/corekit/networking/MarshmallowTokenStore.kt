// Stand-in for com.belrorix.corekit.networking.MarshmallowTokenStore of the renamed login/core kit:
// no registry serves it (a renamed vendor SDK, no artifact exists). There is no sign-in service
// behind it: a token grant goes through as a user who confirms the kit's login would, and stores
// the token of the phone's one kit account (KitAccount); the token stays until the process ends.
package com.belrorix.corekit.networking

import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.corekit.models.SnapKitFeatureOptions

class MarshmallowTokenStore(private val loginStateController: LoginStateController) {

    private var accessToken: String? = null

    fun getAccessToken(): String? = accessToken

    fun isUserLoggedIn(): Boolean = getAccessToken() != null

    /** The user confirms the login: the account's token is stored and the login succeeds. */
    fun startTokenGrant(options: SnapKitFeatureOptions) {
        loginStateController.notifyLoginStart()
        accessToken = KitAccount.ACCESS_TOKEN
        loginStateController.notifyLoginSucceeded()
    }

    /** A logged-in store hands its token on; without one there is nothing to refresh. */
    fun refreshAccessToken(result: RefreshAccessTokenResult) {
        accessToken?.let { result.onRefreshAccessTokenSuccess(it) }
            ?: result.onRefreshAccessTokenFailure(RefreshAccessTokenResultError.NO_REFRESH_TOKEN)
    }
}
