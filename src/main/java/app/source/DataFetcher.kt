/*
 * Declares one suspending call that returns fetched data of unspecified type.
 */
package app.source

interface DataFetcher {
    suspend fun fetchData(): Any
}
