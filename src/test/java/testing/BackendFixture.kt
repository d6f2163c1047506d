package testing

import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import stubs.backend.BackendStandIn
import stubs.backend.UserRec

/**
 * The backend stand-in for repository tests, with the Koin values the mappers read (as App provides
 * them) and Retrofit clients built with the app's own converter.
 */
class BackendFixture {
    val backend = BackendStandIn.start()

    init {
        startKoin { modules(module { single(named("isDebugBuild")) { false }; single(named("apiBaseUrl")) { backend.apiBaseUrl } }) }
    }

    /** A Retrofit on the auth server, as the app's "authRetrofit". */
    fun auth(): Retrofit = Retrofit.Builder()
        .baseUrl(backend.authBaseUrl)
        .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(Json { ignoreUnknownKeys = true })))
        .build()

    /** A Retrofit on the API whose calls carry [user]'s bearer token. */
    fun apiFor(user: UserRec): Retrofit {
        val token = backend.state.issueTokens(user).first
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(backend.apiBaseUrl)
            .client(client)
            .addConverterFactory(SerializationConverterFactory("application/json".toMediaType(), ContentFormat.JsonContentFormat(Json { ignoreUnknownKeys = true })))
            .build()
    }

    fun stop() {
        stopKoin()
        backend.shutdown()
    }
}
