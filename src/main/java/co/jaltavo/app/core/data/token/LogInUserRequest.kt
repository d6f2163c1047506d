/*
 * Signs a user in with the OAuth password grant under a fixed client id, then maps the token
 * response into a Token.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import app.mapper2.TokenResponseMapper
import app.util2.transform

internal suspend fun TokenRepositoryImpl.logInUserRequest(
    username: String,
    password: String
): Token {
    return tokenApi.fetchToken(
        mapOf(
            "client_id" to "wq-login",
            "grant_type" to "password",
            "username" to username,
            "password" to password
        )
    ).transform(TokenResponseMapper)
}
