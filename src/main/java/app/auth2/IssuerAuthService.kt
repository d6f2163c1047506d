package app.auth2

import co.jaltavo.app.core.model.signon.Issuer

/** Issuer and e-mail authentication operations. */
interface IssuerAuthService {
    /**
     * Both issuer calls take a code and return sign-on data. Only the e-mail sender returns
     * nothing.
     */
    suspend fun loginWithIssuer(code: String, issuer: Issuer): Result<SignOnResponseData>
    suspend fun connectIssuer(code: String, issuer: Issuer): Result<SignOnResponseData>
    suspend fun verifyCode(email: String, code: String): Result<Unit>
    suspend fun sendVerificationCode(email: String)
    suspend fun confirmEmail(email: String, code: String): Result<Unit>
    suspend fun resetPassword(email: String, code: String): Result<Unit>
    suspend fun updatePassword(email: String, password: String): Result<Unit>
}
