package app.pages.source

/**
 * Each call returns one page of items; the query may be null.
 */
interface PageSource<T> {
    suspend fun fetchPage(page: Int, query: String?): List<T>
}
