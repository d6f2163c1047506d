/*
 * Turns a domain Token back into a TokenResponse by copying all eight of its fields.
 */
package app.mapper2

import app.auth.Token
import app.util2.Transformer
import co.jaltavo.app.core.data.token.model.TokenResponse

object DomainTokenMapper : Transformer<Token, TokenResponse> {
    override fun transform(input: Token): TokenResponse {
        val token = input
        // The arguments are positional, so they must follow the TokenResponse constructor's
        // parameter order, or values of the same type end up swapped.
        return TokenResponse(
            token.accessToken,
            token.expiresIn,
            token.refreshExpiresIn,
            token.refreshToken,
            token.tokenType,
            token.notBeforePolicy,
            token.sessionState,
            token.scope
        )
    }
}
