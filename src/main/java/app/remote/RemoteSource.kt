/*
 * Contract for push registration, where only unregisterPush reports its outcome as a Result2.
 */
package app.remote

import result.Result2

interface RemoteSource {
    suspend fun registerForPush(token: String)
    suspend fun unregisterPush(): Result2<*>
}
