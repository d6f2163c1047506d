package co.jaltavo.app.core.data.token

import app.auth2.IssuerAuthService
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.token.model.GetAccessTokenFromAuthorizationTokenBody
import co.jaltavo.app.core.data.token.model.PhoneSignOnPayload
import co.jaltavo.app.core.model.signon.Issuer
import result.Result2
import result.exceptionOf

/**
 * Every call runs inside execute from BaseRepository, so each method returns a Result2 instead of
 * a raw TokenApi response.
 */
class TokenRepositoryImpl(
    private val apiService: TokenApi
) : BaseRepository(), IssuerAuthService {
    override suspend fun exchangeToken(token: String, issuer: Issuer): Result2<Unit> {
        return execute { apiService.exchangeToken(token, issuer) }
    }

    override suspend fun getAccessTokenFromAuthorizationToken(
        authorizationToken: String,
        issuer: Issuer
    ): Result2<String> {
        val result = execute {
            apiService.getAccessTokenFromAuthorizationToken(
                issuer,
                GetAccessTokenFromAuthorizationTokenBody(authorizationToken)
            )
        }
        // Only the access token of a successful response is handed on
        if (result is Result2.Success) {
            // Only accessToken is passed on, and any other fields of the response data are
            // dropped.
            return try {
                Result2.Success(result.data.accessToken)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        // A non-success result is rebuilt as a Failure because its value type differs from String,
        // and exceptionOf supplies the exception.
        return Result2.Failure(exceptionOf(result))
    }

    override suspend fun logInUser(username: String, password: String): Result2<Unit> {
        return execute { apiService.logInUser(username, password) }
    }

    /**
     * Sign-up and sign-in send the same PhoneSignOnPayload, and only the TokenApi call differs.
     */
    override suspend fun signUpWithPhone(phoneNumber: String, code: String): Result2<Unit> {
        return execute { apiService.signUpWithPhone(PhoneSignOnPayload(phoneNumber, code)) }
    }

    override suspend fun requestPhoneVerification(phoneNumber: String): Result2<Unit> {
        return execute { apiService.requestPhoneVerification(phoneNumber) }
    }

    override suspend fun refreshToken(accessToken: String, refreshToken: String): Result2<Unit> {
        return execute { apiService.refreshToken(accessToken, refreshToken) }
    }

    override suspend fun signInWithPhone(phoneNumber: String, code: String): Result2<Unit> {
        return execute { apiService.signInWithPhone(PhoneSignOnPayload(phoneNumber, code)) }
    }

    companion object
}
