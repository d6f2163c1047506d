/*
 * Implements IssuerAuthService by running each operation's request inside execute, inherited from
 * BaseRepository, and returning its Result2. Most methods hand that result straight back, but
 * getAccessTokenFromAuthorizationToken narrows a successful result to its access token string and
 * turns every other outcome into a failure.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import app.auth2.IssuerAuthService
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.model.signon.Issuer
import result.Result2
import result.exceptionOf

class TokenRepositoryImpl(
    internal val tokenApi: TokenApi
) : BaseRepository(), IssuerAuthService {
    override suspend fun exchangeToken(token: String, issuer: Issuer): Result2<Token> {
        return execute { exchangeTokenRequest(token, issuer) }
    }

    override suspend fun getAccessTokenFromAuthorizationToken(
        authorizationToken: String,
        issuer: Issuer
    ): Result2<String> {
        // The request takes issuer first, the reverse of this method's own parameter order.
        val result = execute {
            getAccessTokenFromAuthorizationTokenRequest(issuer, authorizationToken)
        }
        // Only the access token of a successful response is handed on
        if (result is Result2.Success) {
            // Reading the access token is wrapped so that any exception it throws becomes a
            // Failure instead of escaping the suspend call.
            return try {
                Result2.Success(result.value.accessToken)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        // Any non-success result is rewrapped as a Failure carrying the exception that exceptionOf
        // derives from it, which lets the method return Result2<String>.
        return Result2.Failure(exceptionOf(result))
    }

    override suspend fun logInUser(username: String, password: String): Result2<Token> {
        return execute { logInUserRequest(username, password) }
    }

    override suspend fun signUpWithPhone(phoneNumber: String, code: String): Result2<Token> {
        return execute { signUpWithPhoneRequest(phoneNumber, code) }
    }

    override suspend fun requestPhoneVerification(phoneNumber: String): Result2<Unit> {
        return execute { requestPhoneVerificationRequest(phoneNumber) }
    }

    override suspend fun refreshToken(refreshToken: String, clientId: String): Result2<Token> {
        return execute { refreshTokenRequest(refreshToken, clientId) }
    }

    override suspend fun signInWithPhone(phoneNumber: String, code: String): Result2<Token> {
        return execute { signInWithPhoneRequest(phoneNumber, code) }
    }

    companion object
}
