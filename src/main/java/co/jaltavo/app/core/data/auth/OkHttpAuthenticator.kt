package co.jaltavo.app.core.data.auth

import app.auth2.SessionRepository
import timber.log.Timber
import result.Result2
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlin.coroutines.EmptyCoroutineContext

class OkHttpAuthenticator(
    private val sessionController: SessionRepository,
    private val versionName: String
) : Authenticator {

    private var lastRefreshTime: Long = 0

    /**
     * Returning null makes OkHttp give up and deliver the 401; a returned Request is retried.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        var requestCount = 1
        var priorResponse = response.priorResponse
        // Counts this response plus each prior one; two prior responses give requestCount 3, still
        // allowed.
        while (priorResponse != null) {
            requestCount++
            priorResponse = priorResponse.priorResponse
        }

        if (requestCount > 3) {
            Timber.w("The request was already retried the maximum number of times.")
            return null
        }

        var newRequest: Request? = null
        val accessTokenBeforeRefresh = sessionController.getAuthStore()?.accessToken

        // Serializes refreshes across concurrent 401s handled by this instance.
        synchronized(this) {
            // Another instance of provider might have already updated tokens
            // while this block was executing. The actual getting new token
            // happens only one time as we have a reference to old tokens,
            // which will be the same after it.
            if (accessTokenBeforeRefresh != null) {
                val accessTokenAfterRefresh = sessionController.getAuthStore()?.accessToken
                // && binds tighter than ||: a changed token, or any refresh under 2000 ms ago,
                // reuses the stored token.
                if (accessTokenAfterRefresh != null &&
                    accessTokenAfterRefresh != accessTokenBeforeRefresh ||
                    System.currentTimeMillis() - lastRefreshTime <= 2000L
                ) {
                    // if another refresh request has finished within the last 2 seconds
                    // this one is probably unnecessary
                    newRequest = newRequestWithToken(sessionController.getAuthStore()?.accessToken ?: "", response)
                    return newRequest
                }
            }
            // Blocks this OkHttp thread, holding the lock, until refreshSession completes.
            val result = runBlocking(EmptyCoroutineContext) {
                sessionController.refreshSession()
            }
            if (result is Result2.Success) {
                newRequest = newRequestWithToken(sessionController.getAuthStore()?.accessToken ?: "", response)
            }
            if (newRequest != null) {
                // Only a successful refresh opens the 2-second reuse window.
                lastRefreshTime = System.currentTimeMillis()
            } else {
                Timber.e("Refresh token failed")
            }
            return newRequest
        }
    }

    companion object {
    }

    private fun newRequestWithToken(token: String, response: Response): Request =
        response.request.newBuilder()
            .apply {
                // header replaces any existing value, so the stale token is dropped.
                header("Authorization", "Bearer $token")
                header("X-Queue-Client-Version", "android;$versionName")
            }
            .build()
}
