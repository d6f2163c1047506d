/*
 * Creates an e-mail account; a success carries only Unit.
 */
package signup

import result.Result2

interface SignUpRepository {
    suspend fun signUpWithEmail(email: String, password: String, authorization: String): Result2<Unit>
}
