/*
 * Swaps a token issued by an outside identity provider for a Token from tokenApi, using the OAuth
 * token-exchange grant.
 */
package co.jaltavo.app.core.data.token

import app.auth.Token
import co.jaltavo.app.core.model.signon.Issuer
import app.mapper2.TokenResponseMapper
import app.util2.transform

internal suspend fun TokenRepositoryImpl.exchangeTokenRequest(
    subjectToken: String,
    issuer: Issuer
): Token {
    // The form carries a fixed client id and the openid scope, and subject_issuer names the issuer
    // of subjectToken.
    return tokenApi.fetchToken(
        mapOf(
            "client_id" to "wq-sso",
            "grant_type" to "urn:ietf:params:oauth:grant-type:token-exchange",
            "scope" to "openid",
            "subject_token" to subjectToken,
            "subject_issuer" to issuer.value
        )
    ).transform(TokenResponseMapper)
}
