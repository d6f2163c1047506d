/*
 * Reads the data payload of a Firebase push message and turns it into a GameEvent, or null when
 * the event is missing or unknown or there is no game id. map lives in the companion object so it
 * can be called without an instance, and transform only forwards to it.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.GameEvent
import app.util2.Transformer
import co.jaltavo.app.core.model.notifications.NotificationEventType
import com.google.firebase.messaging.RemoteMessage

class PushMessageMapper : Transformer<RemoteMessage, GameEvent?> {

    override fun transform(input: RemoteMessage): GameEvent? = map(input)

    companion object {

        fun map(input: RemoteMessage): GameEvent? {
            // Without an event key there is nothing to dispatch, so the message is dropped before
            // any other key is read.
            val event = input.data["event"] ?: return null
            val titleId: String? = input.data["title_id"]
            // A missing game_id returns null, but a present non-numeric value makes toInt throw
            // NumberFormatException.
            val gameId: Int = input.data["game_id"]?.toInt() ?: return null
            // Only the exact strings true and false are recognised; any other value, such as True,
            // gives null.
            val contentAvailable: Boolean? = when (input.data["content_available"]) {
                "true" -> true
                "false" -> false
                else -> null
            }

            return when (NotificationEventType.fromString(event)) {
                // Only a title match carries titleId, and it is still null when the key is absent.
                NotificationEventType.SWIPE_WITH_FRIENDS_TITLE_MATCH -> GameEvent.TitleMatch(
                    gameId = gameId, contentAvailable = contentAvailable, titleId = titleId
                )
                NotificationEventType.SWIPE_WITH_FRIENDS_GAME_FINISHED -> GameEvent.GameFinished(
                    gameId = gameId, contentAvailable = contentAvailable
                )
                NotificationEventType.SWIPE_WITH_FRIENDS_GAME_INVITE -> GameEvent.GameInvite(
                    gameId = gameId, contentAvailable = contentAvailable
                )
                NotificationEventType.UNKNOWN -> {
                    null
                }
            }
        }
    }
}
