/*
 * Declares suspending authentication operations, each reporting success or failure through
 * Result2; the phone flows pair a number with a code, and the exchange calls take an Issuer.
 */
package app.auth2

import app.auth.Token
import co.jaltavo.app.core.model.signon.Issuer
import result.Result2

/** Issuer and e-mail authentication operations. */
interface IssuerAuthService {
    suspend fun exchangeToken(token: String, issuer: Issuer): Result2<Token>
    /**
     * Yields only an access token string, unlike exchangeToken's full Token.
     */
    suspend fun getAccessTokenFromAuthorizationToken(authorizationToken: String, issuer: Issuer): Result2<String>
    suspend fun logInUser(username: String, password: String): Result2<Token>
    suspend fun requestPhoneVerification(phoneNumber: String): Result2<Unit>
    suspend fun refreshToken(refreshToken: String, clientId: String): Result2<Token>
    suspend fun signUpWithPhone(phoneNumber: String, code: String): Result2<Token>
    suspend fun signInWithPhone(phoneNumber: String, code: String): Result2<Token>
}
