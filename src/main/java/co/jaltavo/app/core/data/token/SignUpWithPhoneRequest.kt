/*
 * Mirrors the phone sign-in request but calls signUpWithPhone, with the same PhoneSignOnPayload,
 * the same fixed client id and the same mapping into a Token.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import co.jaltavo.app.core.data.token.model.PhoneSignOnPayload
import app.mapper2.TokenResponseMapper
import app.util2.transform

internal suspend fun TokenRepositoryImpl.signUpWithPhoneRequest(phoneNumber: String, code: String): Token {
    return tokenApi.signUpWithPhone(
        PhoneSignOnPayload(
            phoneNumber = phoneNumber,
            code = code
        ),
        "wq-login"
    ).transform(TokenResponseMapper)
}
