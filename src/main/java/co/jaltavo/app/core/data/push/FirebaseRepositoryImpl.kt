/*
 * Registers and unregisters this device's Firebase messaging token with the backend through the
 * same registerDevice call. The boolean in NotificationRegBody is false when registering and true
 * when unregistering. A rejected registration is logged, and the local Firebase token is then
 * deleted.
 */
package co.jaltavo.app.core.data.push

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.notifications.NotificationsApi
import co.jaltavo.app.core.data.notifications.model.NotificationRegBody
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import app.remote.RemoteSource
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class FirebaseRepositoryImpl(
    private val apiService: NotificationsApi,
    private val firebaseMessaging: FirebaseMessaging,
): BaseRepository(), RemoteSource {
    override suspend fun registerForPush(token: String) {
        val response = apiService.registerDevice(NotificationRegBody(token, false, PLATFORM_ANDROID))
        // Any non-2xx response falls through to the error path below.
        if (response.isSuccessful) return
        Timber.e(HttpException(response), "Failed to register for push notifications.")
        deleteFirebaseToken()
    }

    override suspend fun unregisterPush() = execute {
        val currentToken = firebaseMessaging.token.await()
        val token = NotificationRegBody(currentToken, true, PLATFORM_ANDROID)
        apiService.registerDevice(token)
    }

    /**
     * Failures are logged and swallowed so callers never see them, but cancellation is rethrown so
     * that a cancelled coroutine still stops.
     */
    suspend fun deleteFirebaseToken() {
        try {
            firebaseMessaging.deleteToken().await()
        } catch (exc: CancellationException) {
            throw exc
        } catch (exc: Exception) {
            Timber.e(exc, "Firebase failed to delete token.")
        }
    }

    companion object {
        private const val PLATFORM_ANDROID = "ANDROID"
    }
}
