package app.auth2

import app.auth.Token
import co.jaltavo.app.core.model.signon.Issuer

interface SessionRepository {
    suspend fun signUp(email: String, password: String): Result<Unit>
    suspend fun signInWithEmail(email: String, password: String): Result<Unit>
    suspend fun signInWithIssuer(code: String, issuer: Issuer): Result<Unit>
    /**
     * Returns no Result, so callers get no failure value from it.
     */
    suspend fun requestVerification(email: String)
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>
    fun hasSession(): Boolean
    fun getAuthStore(): Token
    fun isTokenExpired(): Boolean
    suspend fun refreshSession(): Result<Unit>
    fun clearSession()
}
