/*
 * Declares session handling: suspending account and token calls return Result2, while session
 * checks, stored Token lookup and clearing are synchronous.
 */
package app.auth2

import app.auth.Token
import co.jaltavo.app.core.model.signon.Issuer
import result.Result2

interface SessionRepository {
    suspend fun signUp(email: String, password: String): Result2<Unit>
    suspend fun signInWithEmail(email: String, password: String): Result2<Unit>
    /**
     * Unlike e-mail sign-in, this yields the Token obtained for the issuer code.
     */
    suspend fun signInWithIssuer(code: String, issuer: Issuer): Result2<Token>
    suspend fun requestVerification(email: String): Result2<Unit>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result2<Token>
    fun hasSession(): Boolean
    fun getAuthStore(): Token?
    fun isTokenExpired(): Boolean
    suspend fun refreshSession(): Result2<Token>
    fun clearSession()
}
