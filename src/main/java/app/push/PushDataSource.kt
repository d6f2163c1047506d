/*
 * Defines the single dependency of branches 0–3 and 5–8 of the definition factory. It offers three
 * flows of GameEvent to observe, and suspend calls for joining games, room codes, title stacks,
 * swiping, filters and settings. Calls that return data wrap it in Result2.
 */
package app.push

import app.activity.GameEvent
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.model.titles.Title
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * Data source shared by the swipe-with-friends use cases and view model; [onMessageReceived]
 * takes incoming Firebase messages.
 */
interface PushDataSource {
    fun observeMessages(): Flow<GameEvent>
    fun data(): Flow<GameEvent>
    fun observeState(): Flow<GameEvent>
    suspend fun joinGameWithRoomCode(roomCode: String): Result2<Game>
    suspend fun finish(items: Int)
    suspend fun filters(type: String?, genres: List<String>?, streamingProviders: List<String>?)
    suspend fun updateSettings(first: Boolean, second: Boolean, properties: Boolean)
    suspend fun swipe(id: Int, action: String)
    suspend fun titleStack(id: Int): Result2<List<Title>>
    suspend fun joinGame(id: Int): Result2<Game>
    suspend fun roomCode(): Result2<RoomCode>
    /**
     * This is not a suspend function, so callers can deliver a RemoteMessage without a coroutine.
     */
    fun onMessageReceived(message: RemoteMessage)
}
