/*
 * Signs in by phone, sending the number and its verification code with a fixed client id to
 * signInWithPhone, then mapping the reply into a Token.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import co.jaltavo.app.core.data.token.model.PhoneSignOnPayload
import app.mapper2.TokenResponseMapper
import app.util2.transform

internal suspend fun TokenRepositoryImpl.signInWithPhoneRequest(phoneNumber: String, code: String): Token {
    return tokenApi.signInWithPhone(
        PhoneSignOnPayload(
            phoneNumber = phoneNumber,
            code = code
        ),
        "wq-login"
    ).transform(TokenResponseMapper)
}
