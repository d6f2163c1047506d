package co.jaltavo.app.core.data.auth

import android.app.Application
import android.content.Context
import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.token.TokenApi
import co.jaltavo.app.core.data.token.TokenRepositoryImpl
import co.jaltavo.app.core.data.token.TokenStorage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.isSuccess
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

/**
 * J07: a 401 on an API call refreshes the session and retries; when the refresh grant is refused
 * (400 invalid_grant, not a 401) the call fails with its 401 and the stored session is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    /**
     * Started once per test instance; JUnit makes a new instance for each test, and stop shuts it
     * down.
     */
    private val backend = BackendStandIn.start()
    private val json = Json { ignoreUnknownKeys = true }
    private val tokenApi = Retrofit.Builder()
        .baseUrl(backend.authBaseUrl)
        .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(json)))
        .build()
        .create(TokenApi::class.java)
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("token", Context.MODE_PRIVATE)
    private val session = SessionControllerRepositoryImpl(TokenRepositoryImpl(tokenApi), TokenStorage(PreferencesUtil(json, prefs)))
    private val client = OkHttpClient.Builder().authenticator(OkHttpAuthenticator(session, "01.08.02.02")).build()

    @After
    fun stop() = backend.shutdown()

    /**
     * Sends the token given here rather than the stored one, so the first answer's 401 depends
     * only on this argument.
     */
    private fun me(token: String) = client.newCall(
        Request.Builder().url(backend.apiBaseUrl + "user-profiles/me").header("Authorization", "Bearer $token").build()
    ).execute()

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        backend.signUpUser("zoe", "zoe@example.test", "pw-zoe")
        // A zero lifetime makes the access token issued at sign-in expired from the start.
        backend.state.accessTokenSeconds = 0
        assertTrue(runBlocking { session.changePassword("zoe@example.test", "pw-zoe") }.isSuccess())
        val expired = session.getAuthStore()!!.accessToken
        // Back to 300 seconds, so the token the refresh issues is still valid when the call is
        // retried.
        backend.state.accessTokenSeconds = 300

        me(expired).use { response ->
            assertEquals(200, response.code)
            // A 401 prior response shows that the 200 came from the authenticator's retry, not
            // from the first request.
            assertEquals(401, response.priorResponse?.code)
            assertTrue(response.body!!.string().contains("\"zoe\""))
        }
        assertNotEquals(expired, session.getAuthStore()!!.accessToken)
    }

    @Test
    fun refusedRefreshGivesUpAndKeepsTheStoredSession() {
        backend.signUpUser("yan", "yan@example.test", "pw-yan")
        assertTrue(runBlocking { session.changePassword("yan@example.test", "pw-yan") }.isSuccess())
        // With its refresh tokens gone the backend refuses the refresh grant, which is the refused
        // case the class comment describes.
        backend.state.refreshTokens.clear()

        val stored = session.getAuthStore()

        me("not-a-token").use { response -> assertEquals(401, response.code) }
        // The refused refresh leaves the stored tokens untouched: the store equals the one read
        // before the call.
        assertEquals(stored, session.getAuthStore())
    }
}
