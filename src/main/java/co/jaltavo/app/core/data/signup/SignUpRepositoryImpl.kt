/*
 * Sends an email and password sign-up request through the sign-up API and returns the Result2 that
 * the base repository's execute builds around that call.
 */
package co.jaltavo.app.core.data.signup

import result.Result2
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.signup.model.DirectSignUpBody
import signup.SignUpRepository

internal class SignUpRepositoryImpl(
    private val apiService: SignUpApi
) : BaseRepository(), SignUpRepository {

    override suspend fun signUpWithEmail(
        email: String,
        password: String,
        authorization: String
    ): Result2<Unit> = execute {
        // The credentials go in the request body, while authorization goes in a separate argument.
        this.apiService.signUp(
            authorization,
            DirectSignUpBody(
                email = email,
                password = password
            )
        )
    }
}
