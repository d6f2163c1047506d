/*
 * Sends an authorization code and the issuer's value to tokenApi.exchangeAuthorizationToken and
 * returns the raw response, without the TokenResponseMapper step that the other token requests
 * use.
 */
package co.jaltavo.app.core.data.token

import co.jaltavo.app.core.data.token.model.GetAccessTokenFromAuthorizationResponse
import co.jaltavo.app.core.data.token.model.GetAccessTokenFromAuthorizationTokenBody
import co.jaltavo.app.core.model.signon.Issuer

internal suspend fun TokenRepositoryImpl.getAccessTokenFromAuthorizationTokenRequest(
    issuer: Issuer,
    authorizationToken: String
): GetAccessTokenFromAuthorizationResponse {
    return tokenApi.exchangeAuthorizationToken(
        issuer.value,
        GetAccessTokenFromAuthorizationTokenBody(
            code = authorizationToken
        )
    )
}
