/*
 * Contract for loading one page of items, optionally narrowed by a query string.
 */
package app.pages.source

import listing.ItemList
import result.Result2

interface PageSource<T> {
    suspend fun fetchPage(page: Int, query: String?): Result2<ItemList<T>>
}
