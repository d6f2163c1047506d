/*
 * Sends the verification token to the API inside the base class's execute block. A non-successful
 * HTTP response is turned into a thrown HttpException.
 */
package co.jaltavo.app.core.data.verifyemail

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.verifyemail.model.VerifyEmailBody
import result.Result2
import retrofit2.HttpException
import service.api.SuspendService

internal class VerifyEmailRepositoryImpl(
    private val apiService: VerifyEmailApi
) : BaseRepository(), SuspendService {
    override suspend fun verifyEmail(token: String): Result2<Unit> = execute {
        val response = apiService.verifyEmail(VerifyEmailBody(token = token))
        if (!response.isSuccessful) {
            // Without this throw, a response outside 200..299 would end the block normally, just
            // as a success does.
            throw HttpException(response)
        }
    }
}
