// Stand-in for com.belrorix.corekit.networking.RefreshAccessTokenResult of the renamed login/core
// kit: no registry serves it (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit.networking

interface RefreshAccessTokenResult {
    fun onRefreshAccessTokenSuccess(accessToken: String)
    fun onRefreshAccessTokenFailure(error: RefreshAccessTokenResultError)
}
