package app.remote

/**
 * Results are untyped and nullable, so callers must check and cast them.
 */
interface RemoteSource {
    suspend fun fetchPage(page: String): Any?
    suspend fun fetchAll(): Any?
}
