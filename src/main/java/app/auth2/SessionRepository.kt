package app.auth2

import app.auth.Token
import co.jaltavo.app.core.model.signon.Issuer
import result.Result2

interface SessionRepository {
    suspend fun signUp(email: String, password: String): Result2<Unit>
    suspend fun signInWithEmail(email: String, password: String): Result2<Unit>
    suspend fun signInWithIssuer(code: String, issuer: Issuer): Result2<Unit>
    /**
     * Returns no Result, so callers get no failure value from it.
     */
    suspend fun requestVerification(email: String)
    suspend fun changePassword(oldPassword: String, newPassword: String): Result2<Unit>
    fun hasSession(): Boolean
    fun getAuthStore(): Token
    fun isTokenExpired(): Boolean
    suspend fun refreshSession(): Result2<Unit>
    fun clearSession()
}
