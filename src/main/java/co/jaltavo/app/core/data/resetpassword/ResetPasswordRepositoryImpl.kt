/*
 * Sends password-reset requests to a backend API: one method asks for a reset email, and the other
 * submits a new password with its reset token. Both run inside execute and finish with Unit when
 * the response is successful. Otherwise they throw an HttpException built from that response.
 */
package co.jaltavo.app.core.data.resetpassword

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.resetpassword.model.ResetPasswordBody
import co.jaltavo.app.core.data.resetpassword.model.SendResetPasswordEmailBody
import passwordrepository.ResetPasswordRepository
import retrofit2.HttpException

class ResetPasswordRepositoryImpl(
    private val targetUri: String,
    private val apiService: ResetPasswordApi,
) : ResetPasswordRepository, BaseRepository() {
    override suspend fun sendResetPasswordEmail(email: String) = execute {
        // The email address is sent as the username field.
        val body = SendResetPasswordEmailBody(username = email)

        val response = apiService.requestPasswordReset(
            "wq-login",
            targetUri,
            body,
        )
        if (response.isSuccessful) {
            return@execute
        } else {
            // Retrofit's HttpException keeps the response, including its status code.
            throw HttpException(response)
        }
    }

    override suspend fun resetPassword(password: String, token: String) = execute {
        val body = ResetPasswordBody(
            value = password,
            token = token,
        )

        val response = apiService.resetPassword(body)
        if (response.isSuccessful) {
            return@execute
        } else {
            throw HttpException(response)
        }
    }
}
