// Stand-in for com.belrorix.corekit.networking.i_2 (R8 name; the real name is unknown) of the
// renamed login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists). The
// request interceptor of the kit's API services: it sends the stored access token as a bearer
// token, and fails the call without sending it when there is none.
package com.belrorix.corekit.networking

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class i_2(private val tokenStore: MarshmallowTokenStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = tokenStore.getAccessToken() ?: throw IOException("Not logged in: no access token")
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
        )
    }
}
