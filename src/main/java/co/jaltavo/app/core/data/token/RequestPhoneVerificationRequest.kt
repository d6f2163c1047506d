/*
 * Asks tokenApi to send a verification to phoneNumber under a fixed client id; it returns normally
 * on a 2xx response and otherwise throws HttpException carrying the response.
 */
package co.jaltavo.app.core.data.token

import co.jaltavo.app.core.data.phoneverification.model.RequestPhoneVerificationBody
import result.Result
import retrofit2.HttpException

internal suspend fun TokenRepositoryImpl.requestPhoneVerificationRequest(phoneNumber: String) {
    val response = tokenApi.requestPhoneVerification(
        RequestPhoneVerificationBody(phoneNumber = phoneNumber),
        "wq-login"
    )
    when (response.isSuccessful) {
        true -> Result.Success(Unit)
        else -> throw HttpException(response)
    }
}
