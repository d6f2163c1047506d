package app.mapper2

import app.auth.Token
import app.util2.Transformer
import co.jaltavo.app.core.data.token.model.TokenResponse

object TokenResponseMapper : Transformer<TokenResponse, Token> {
    fun toDomain(input: TokenResponse): Token {
        // Named arguments keep each field tied to its own parameter even if the Token
        // constructor's order changes.
        return Token(
            accessToken = input.accessToken,
            expiresIn = input.expiresIn,
            refreshExpiresIn = input.refreshExpiresIn,
            refreshToken = input.refreshToken,
            tokenType = input.tokenType,
            notBeforePolicy = input.notBeforePolicy,
            sessionState = input.sessionState,
            scope = input.scope,
        )
    }

    override fun transform(input: TokenResponse): Token {
        return toDomain(input)
    }
}
