/*
 * Three sealed subtypes model game events, and only TitleMatch also carries an optional title id.
 */
package app.activity

/**
 * The base parameters are not properties, so reading gameId needs a subtype.
 */
sealed class GameEvent(gameId: Int, contentAvailable: Boolean?) {
  data class GameFinished(
    val gameId: Int,
    val contentAvailable: Boolean?
  ) : GameEvent(gameId, contentAvailable)

  data class GameInvite(
    val gameId: Int,
    val contentAvailable: Boolean?
  ) : GameEvent(gameId, contentAvailable)

  data class TitleMatch(
    val gameId: Int,
    val contentAvailable: Boolean?,
    val titleId: String?
  ) : GameEvent(gameId, contentAvailable)
}
