/*
 * Immutable holder for the fields of an issued access and refresh token.
 */
package app.auth

data class Token(
    val accessToken: String,
    val expiresIn: Int,
    val refreshExpiresIn: Int,
    val refreshToken: String,
    val tokenType: String,
    val notBeforePolicy: Int,
    val sessionState: String,
    val scope: String,
)
