/*
 * Signs up a user on the backend returned by BackendStandIn.start() and builds a
 * SwipeWithFriendsApi whose every request carries that user's bearer token. It hands that API to
 * SwipeWithFriendsRepositoryImpl together with a FirebaseMessaging instance. FirebaseMessaging can
 * only be obtained after its registrars are put into Robolectric's package manager and the default
 * FirebaseApp is initialized, so those steps must stay in this order before the repository is
 * built. The test then reads the backend's state directly: after the first updateSettings the user
 * is online and owns one game whose room code matches the repository's answer; after the second
 * the user is offline and that same game is finished.
 */
package co.jaltavo.app.core.data.swipewithfriends

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import co.jaltavo.app.core.data.push.PushChannels
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

/**
 * J06: the online state the app sends through updateSettings reaches the backend, and going
 * offline with clearGame ends the player's open game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeWithFriendsRepositoryTest {
    /**
     * Started per test instance, since JUnit 4 creates a new instance for each test method; stop()
     * shuts it down after each one.
     */
    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun updateSettingsSendsTheOnlineStateAndClearsTheGame() {
        val state = backend.state
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        // Only the first element of the pair that issueTokens returns is used, as the access token
        // sent in the header below.
        val token = state.issueTokens(me).first
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // ignoreUnknownKeys lets responses carry fields the app's models lack without failing
        // decoding.
        val api = Retrofit.Builder()
            .baseUrl(backend.apiBaseUrl)
            .client(client)
            .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(Json { ignoreUnknownKeys = true })))
            .build()
            .create(SwipeWithFriendsApi::class.java)
        // The merged manifest of a Gradle build lists the Firebase registrars; here they are added
        // to Robolectric's package manager so that FirebaseMessaging.getInstance() finds its component.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                // Each registrar becomes a meta-data entry keyed by the components prefix plus its
                // class name, with ComponentRegistrar as the value; messaging is listed with the
                // installations and transport registrars, whose components it draws on.
                listOf(FirebaseMessagingRegistrar::class, FirebaseInstallationsRegistrar::class, TransportRegistrar::class)
                    .forEach { putString("com.google.firebase.components:" + it.java.name, "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Must follow the service registration, because the component registrars are discovered
        // when the app is created; getInstance below uses this default app.
        FirebaseApp.initializeApp(
            RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test-key").build(),
        )
        val repository = SwipeWithFriendsRepositoryImpl(api, FirebaseMessaging.getInstance(), PushChannels())

        val roomCode = runBlocking {
            repository.updateSettings(true, false, false)
            repository.roomCode()
        }
        assertTrue(me.online)
        // single fails unless exactly one game in the backend state is owned by this user.
        val game = state.games.values.single { it.ownerId == me.id }
        // The cast throws if roomCode came back as anything but a success, which fails the test.
        assertEquals(game.roomCode, (roomCode as result.Result2.Success).value.roomCode)

        runBlocking { repository.updateSettings(false, true, false) }
        assertFalse(me.online)
        // game is the object read before the second call, so the backend must mark that same entry
        // as finished.
        assertTrue(game.finished)
    }
}
