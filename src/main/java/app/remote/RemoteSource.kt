package app.remote

/**
 * Results are untyped and nullable, so callers must check and cast them.
 */
interface RemoteSource {
    suspend fun registerForPush(token: String)
    suspend fun unregisterPush(): Any?
}
