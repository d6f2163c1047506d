/*
 * Attaches bearer token and client version headers to requests for jaltavo.co and its subdomains
 * while a session exists; all other requests proceed unchanged.
 */
package co.jaltavo.app.core.data.auth

import app.auth2.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response

class SessionAuthInterceptor(
    private val sessionController: SessionRepository,
    private val versionName: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Matching the exact host or a dot-prefixed suffix keeps hosts such as notjaltavo.co from
        // receiving the token.
        if (sessionController.hasSession() &&
            (request.url.host == "jaltavo.co" || request.url.host.endsWith(".jaltavo.co"))
        ) {
            request = request.newBuilder().apply {
                val authToken = sessionController.getAuthStore()
                addHeader("Authorization", "Bearer ${authToken?.accessToken}")
                addHeader("X-Queue-Client-Version", "android;$versionName")
            }.build()
        }
        return chain.proceed(request)
    }
}
