/*
 * Wraps a PageSource of M to give pages of T. It fetches from the wrapped source and maps each
 * item with the mapper, keeping the page label.
 */
package co.jaltavo.app.core.ui.content

import listing.ItemList
import app.util2.ListMapper
import app.util2.Transformer
import app.pages.source.PageSource
import result.Result2
import result.exceptionOf

internal class MappedPaginationUseCase<M : Any, T : Any>(
    private val paginationUseCase: PageSource<M>,
    private val mapper: Transformer<M, T>,
) : PageSource<T> {

    /**
     * Only mapping failures are caught and returned as Result2.Failure. An exception thrown by fetchPage
     * itself propagates.
     */
    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<T>> {
        val result = paginationUseCase.fetchPage(page, cursor)
        if (result is Result2.Success) {
            return try {
                val r = result.value
                // ListMapper applies mapper to each item, so one failing item fails the whole
                // page.
                Result2.Success(ItemList(ListMapper(mapper).transform(r.items), r.label))
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        // A non-success result is rewrapped as a Failure of the new type, with the exception taken
        // from it.
        return Result2.Failure(result.exceptionOf())
    }
}
