/*
 * Signs in with Google in two steps. The issuer auth service first exchanges the authorization
 * code for an access token, and the session repository then signs in with that token. A failure at
 * either step stops the flow and returns that step's exception.
 */
package co.jaltavo.app.core.domain.welcome

import co.jaltavo.app.core.model.signon.Issuer
import app.auth2.IssuerAuthService
import app.auth2.SessionRepository
import result.Result2
import result.exceptionOf
import result.isSuccess
import result.successValue

class GoogleAccessTokenAuthorizationUseCase(
    private val sessionController: SessionRepository,
    private val tokenRepository: IssuerAuthService
) {
    suspend operator fun invoke(authCode: String): Result2<Unit> {
        val tokenResult = tokenRepository.getAccessTokenFromAuthorizationToken(authCode, Issuer.GOOGLE)
        // The access token obtained from the auth code is used to sign in.
        val signInResult = when (tokenResult) {
            is Result2.Success -> sessionController.signInWithIssuer(tokenResult.successValue(), Issuer.GOOGLE)
            is Result2.Failure -> return Result2.Failure(tokenResult.exceptionOf())
        }
        // The sign-in value is dropped, and only its outcome is reported.
        return if (signInResult.isSuccess()) {
            Result2.Success(Unit)
        } else {
            Result2.Failure(signInResult.exceptionOf())
        }
    }
}
