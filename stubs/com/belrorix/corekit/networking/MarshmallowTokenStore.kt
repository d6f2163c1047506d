// Stand-in for com.belrorix.corekit.networking.MarshmallowTokenStore of the renamed login/core kit:
// no registry serves it (a renamed vendor SDK, no artifact exists). There is no sign-in service
// behind it: it never holds a token, a token grant fails and a refresh finds no refresh token.
package com.belrorix.corekit.networking

import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.corekit.models.SnapKitFeatureOptions

class MarshmallowTokenStore(private val loginStateController: LoginStateController) {

    /** No grant can succeed, so no token is ever stored. */
    fun getAccessToken(): String? = null

    fun isUserLoggedIn(): Boolean = getAccessToken() != null

    /** Sign-in is unavailable: the grant starts and fails at once. */
    fun startTokenGrant(options: SnapKitFeatureOptions) {
        loginStateController.notifyLoginStart()
        loginStateController.notifyLoginFailed()
    }

    fun refreshAccessToken(result: RefreshAccessTokenResult) {
        result.onRefreshAccessTokenFailure(RefreshAccessTokenResultError.NO_REFRESH_TOKEN)
    }
}
