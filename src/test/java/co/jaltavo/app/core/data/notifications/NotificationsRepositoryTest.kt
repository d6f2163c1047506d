package co.jaltavo.app.core.data.notifications

import android.app.Application
import app.activity.Activity2
import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.feed.FeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

/**
 * J45: following a user gives that user a NEW_FOLLOWER notification; the notifications list shows
 * the newest first, each as a new-follower activity of the user who followed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsRepositoryTest {
    private val backend = BackendStandIn.start()

    // The user mapper reads the API base URL from Koin, as App provides it.
    init {
        startKoin { modules(module { single(named("isDebugBuild")) { false }; single(named("apiBaseUrl")) { backend.apiBaseUrl } }) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun followersShowAsNewFollowerNotificationsNewestFirst() {
        val state = backend.state
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        val ann = backend.signUpUser("ann", "ann@example.test", "pw-ann")
        val bob = backend.signUpUser("bob", "bob@example.test", "pw-bob")
        state.follow(ann, me)
        state.follow(bob, me)
        state.follow(me, ann)
        val token = state.issueTokens(me).first
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(backend.apiBaseUrl)
            .client(client)
            .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(Json { ignoreUnknownKeys = true })))
            .build()
        val repository = NotificationsRepositoryImpl(
            retrofit.create(NotificationsApi::class.java),
            retrofit.create(FeedApi::class.java),
            ContentUpdater(CoroutineScope(SupervisorJob()))
        )

        val page = runBlocking { repository.getNotifications(20, null) } as Result.Success
        val followers = page.data.items.map { (it as Activity2.UserActivity.NewFollowerActivity).user.handle }
        assertEquals(listOf("bob", "ann"), followers)
    }
}
