package app.push

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow

/**
 * Data source shared by the swipe-with-friends use cases and view model; [onMessageReceived]
 * takes incoming Firebase messages.
 */
interface PushDataSource {
    fun observeMessages(): Flow<List<String>>
    fun observeTokens(): Flow<String?>
    fun observeState(): Flow<*>
    suspend fun fetchByKey(key: String): Result<String>
    suspend fun fetchPage(page: Int): Result<Unit>
    /**
     * values may hold null entries; keys may not.
     */
    suspend fun submitRequest(key: String, keys: ArrayList<String>, values: ArrayList<String?>): Result<String>
    suspend fun updateSettings(alerts: Boolean, sound: Boolean, badge: Boolean): Result<Unit>
    suspend fun saveItem(key: Int, value: String): Result<Unit>
    suspend fun loadItem(key: Int): Result<String?>
    suspend fun deleteItem(key: Int): Result<Unit>
    suspend fun syncData(): Result<Unit>
    /**
     * Not a suspend function, so the Firebase messaging callback can call it directly without a
     * coroutine.
     */
    fun onMessageReceived(message: RemoteMessage)
}
