/*
 * Password reset contract: send the reset email, then set a new password with a token. Both calls
 * report a Result2.
 */
package passwordrepository

import result.Result2

interface ResetPasswordRepository {
    suspend fun sendResetPasswordEmail(email: String): Result2<Unit>

    suspend fun resetPassword(password: String, token: String): Result2<Unit>
}
