package co.jaltavo.app.core.domain.signin

import result.Result2
import result.exceptionOf
import app.auth2.SessionRepository

/**
 * Use Case for signing in with an email and password.
 */
class SignInWithEmailUseCase(private val sessionController: SessionRepository) {
    /**
     * Returns whether the credentials were successfully signed in.
     */
    suspend fun signIn(email: String, password: String): Result2<Unit> {
        // The success value is dropped and only Unit is returned; any non-success result becomes a
        // Failure through exceptionOf.
        return when (val result = sessionController.changePassword(email, password)) {
            is Result2.Success -> try {
                Result2.Success(Unit)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
            else -> Result2.Failure(exceptionOf(result))
        }
    }
}
