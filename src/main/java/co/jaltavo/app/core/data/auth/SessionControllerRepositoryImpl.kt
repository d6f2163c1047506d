/*
 * Keeps the signed-in session in shared preferences. Each sign-in flow calls the auth service, and
 * saveToken stores the token as JSON together with a client id and the time it was saved.
 * getAuthStore decodes that token again, and hasSession, isTokenExpired and refreshSession all
 * build on it. refreshSession needs a token and client id stored by an earlier sign-in. It
 * rewrites all three keys on success, and on an HTTP 401 it clears them and reports
 * SessionExpiredException.
 */
package co.jaltavo.app.core.data.auth

import android.content.SharedPreferences
import app.auth.Token
import co.jaltavo.app.core.data.token.TokenStorage
import co.jaltavo.app.core.data.token.model.TokenResponse
import co.jaltavo.app.core.model.auth.SessionExpiredException
import co.jaltavo.app.core.model.signon.Issuer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.SerializationException
import app.mapper2.TokenResponseMapper
import result.Result2
import result.exceptionOf
import result.isSuccess
import result.successValue
import retrofit2.HttpException
import app.auth2.IssuerAuthService
import app.auth2.SessionRepository

/**
 * Each sign-in method passes the client id for its flow, and refreshSession later sends that
 * stored id back to the service.
 */
class SessionControllerRepositoryImpl (
    private val tokenRepository: IssuerAuthService,
    private val tokenStorage: TokenStorage,
    ) : SessionRepository {


    /**
     * A failed result writes nothing, so any earlier session stays stored. A success copies the
     * token field by field into TokenResponse so it can be serialized, then overwrites all three
     * keys.
     */
    fun saveToken(result: Result2<Token>, clientId: String) {
        if (result.isSuccess()) {
            val token = result.successValue()
            val response = TokenResponse(
                token.accessToken,
                token.expiresIn,
                token.refreshExpiresIn,
                token.refreshToken,
                token.tokenType,
                token.notBeforePolicy,
                token.sessionState,
                token.scope
            )
            val preferences = tokenStorage.preferences
            // These keys are read back by getAuthStore, isTokenExpired and refreshToken and cleared by
            // clearSession.
            preferences.putString("keyToken", preferences.json.encodeToString(TokenResponse.serializer(), response))
            preferences.putString("keyClientId", clientId)
            // isTokenExpired parses this value with the same ISO formatter; change both together.
            preferences.putString("keyTokenSaveTime", DateTimeFormatter.ISO_ZONED_DATE_TIME.format(ZonedDateTime.now()))
        }
    }

    override suspend fun requestVerification(email: String): Result2<Unit> {
        return tokenRepository.requestPhoneVerification(email)
    }

    override suspend fun signInWithIssuer(code: String, issuer: Issuer): Result2<Token> {
        val result = tokenRepository.exchangeToken(code, issuer)
        // Issuer code exchanges store "wq-sso" as the client id, while email, sign-up and password
        // flows store "wq-login".
        saveToken(result, "wq-sso")
        return result
    }

    override suspend fun signInWithEmail(email: String, password: String): Result2<Unit> {
        val result = tokenRepository.signInWithPhone(email, password)
        saveToken(result, "wq-login")
        // Callers get Unit rather than the token, so they read the stored token through
        // getAuthStore.
        return if (result is Result2.Success) {
            try {
                Result2.Success(Unit)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            // The failure keeps the exception taken from the service result.
            Result2.Failure(exceptionOf(result))
        }
    }

    override suspend fun signUp(email: String, password: String): Result2<Unit> {
        val result = tokenRepository.signUpWithPhone(email, password)
        saveToken(result, "wq-login")
        return if (result is Result2.Success) {
            try {
                Result2.Success(Unit)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(result))
        }
    }

    // True once the saved token has outlived its lifetime since it was stored.
    override fun isTokenExpired(): Boolean {
        val token = getAuthStore()
        val sharedPreferences: SharedPreferences = tokenStorage.preferences.prefs
        var tokenTime: ZonedDateTime? = null
        val savedTime = sharedPreferences.getString("keyTokenSaveTime", null)
        if (!savedTime.isNullOrBlank()) {
            // A value that is not in ISO zoned form makes parse throw. The blank value that
            // clearSession leaves is skipped instead.
            tokenTime = ZonedDateTime.parse(savedTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        }
        return if(token != null && tokenTime != null) {
            // For example, a token saved at 10:00:00 with expiresIn 300 counts as expired after
            // 10:05:00. A missing token or save time returns false.
            ZonedDateTime.now().isAfter(tokenTime.plusSeconds(token.expiresIn.toLong()))
        } else false
    }

    override fun getAuthStore(): Token? {
        val preferences = tokenStorage.preferences
        // A missing key, a blank value or JSON that fails to decode all give null, which
        // hasSession reports as no session.
        val response: TokenResponse? = try {
            val stored = preferences.prefs.getString("keyToken", null)
            if (!stored.isNullOrBlank()) {
                preferences.json.decodeFromString(TokenResponse.serializer(), stored)
            } else {
                null
            }
        } catch (e: SerializationException) {
            null
        }
        return response?.let { TokenResponseMapper.toDomain(response) }
    }

    override suspend fun changePassword(email: String, password: String): Result2<Token> {
        // The result is saved as a "wq-login" session before it is returned. A failure leaves
        // storage unchanged.
        return  tokenRepository.logInUser(email, password).also { saveToken(it, "wq-login") }
    }

    override fun hasSession(): Boolean {
        return getAuthStore() != null
    }

    override fun clearSession() {
        val preferences = tokenStorage.preferences
        // The client id is written as null and the save time as blank rather than removed.
        // refreshSession and isTokenExpired both treat those values as absent.
        preferences.remove("keyToken")
        preferences.putString("keyClientId", null)
        preferences.putString("keyTokenSaveTime", "")
    }

    override suspend fun refreshSession(): Result2<Token> {
        val refreshToken = getAuthStore()?.refreshToken
        val clientId = tokenStorage.preferences.prefs.getString("keyClientId", null)
        // Without both values, this returns SessionExpiredException and makes no call to the
        // service.
        if (refreshToken == null || clientId.isNullOrEmpty()) {
            return Result2.Failure(SessionExpiredException("Cannot refresh token because the token response or client ID is not available."))
        }

        val result = tokenRepository.refreshToken(refreshToken, clientId)
        if (result.isSuccess()) {
            val newToken = result.successValue()
            val response = TokenResponse(
                newToken.accessToken,
                newToken.expiresIn,
                newToken.refreshExpiresIn,
                newToken.refreshToken,
                newToken.tokenType,
                newToken.notBeforePolicy,
                newToken.sessionState,
                newToken.scope
            )
            val preferences = tokenStorage.preferences
            preferences.putString("keyToken", preferences.json.encodeToString(TokenResponse.serializer(), response))
            preferences.putString("keyClientId", clientId)
            // The save time is reset, so isTokenExpired measures the new token's lifetime from this
            // refresh.
            preferences.putString("keyTokenSaveTime", DateTimeFormatter.ISO_ZONED_DATE_TIME.format(ZonedDateTime.now()))
            return result
        }

        val exception = exceptionOf(result)
        // Only a 401 clears the session. Any other failure is returned unchanged and keeps the
        // stored token, so a later call can try the refresh again.
        if(exception is HttpException && exception.code() == 401) {
            clearSession()
            return Result2.Failure(SessionExpiredException("Session expired."))
        }
        return result
    }
}
