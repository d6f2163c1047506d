/*
 * Renews a Token with the OAuth refresh_token grant, using the caller's client id rather than a
 * fixed one, and maps the reply through TokenResponseMapper.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import app.mapper2.TokenResponseMapper
import app.util2.transform

internal suspend fun TokenRepositoryImpl.refreshTokenRequest(
    refreshToken: String,
    clientId: String
): Token {
    return tokenApi.fetchToken(
        mapOf(
            "client_id" to clientId,
            "refresh_token" to refreshToken,
            "grant_type" to "refresh_token"
        )
    ).transform(TokenResponseMapper)
}
