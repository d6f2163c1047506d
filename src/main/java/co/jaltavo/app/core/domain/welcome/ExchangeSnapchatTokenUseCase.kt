/*
 * Signs in through the session repository with a Snapchat authorization code and reduces the
 * outcome to a unit result, so callers learn whether sign-in worked.
 */
package co.jaltavo.app.core.domain.welcome

import co.jaltavo.app.core.model.signon.Issuer
import app.auth2.SessionRepository
import result.Result2
import result.exceptionOf

class ExchangeSnapchatTokenUseCase(
    private val sessionController: SessionRepository
) {
    suspend operator fun invoke(authCode: String): Result2<Unit> {
        val tokenResult = sessionController.signInWithIssuer(authCode, Issuer.SNAPCHAT)
        // Only success or failure of the sign-in is passed on, not the token itself.
        return if (tokenResult is Result2.Success) {
            try {
                Result2.Success(Unit)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            // Any result that is not a success is rebuilt as a failure that carries the original
            // exception.
            Result2.Failure(tokenResult.exceptionOf())
        }
    }
}
