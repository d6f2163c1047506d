// Stand-in for com.belrorix.corekit.networking.i_2 (R8 name; the real name is unknown) of the
// renamed login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists). The
// request interceptor of the kit's API services: it fails a call when no access token is stored;
// with one, it answers the kit's user data query for the logged-in account (KitAccount) in place of
// the kit's API host, which is not rebuilt.
package com.belrorix.corekit.networking

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

class i_2(private val tokenStore: MarshmallowTokenStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        tokenStore.getAccessToken() ?: throw IOException("Not logged in: no access token")
        val request = chain.request()
        if (request.url.encodedPath != "/canvasapi/graphql") {
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body("".toResponseBody(null)).build()
        }
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        val query = JSONObject(body).optString("query")
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(KitAccount.userData(query).toResponseBody("application/json".toMediaType())).build()
    }
}
