package co.jaltavo.app.core.ui.content

import listing.ItemList
import app.util2.ListMapper
import app.util2.Transformer
import app.pages.source.PageSource
import result.Res
import result.requireError

internal class MappedPaginationUseCase<M : Any, T : Any>(
    private val paginationUseCase: PageSource<M>,
    private val mapper: Transformer<M, T>,
) : PageSource<T> {

    /**
     * Only mapping failures are caught and returned as Res.Error. An exception thrown by fetchPage
     * itself propagates.
     */
    override suspend fun fetchPage(page: Int, cursor: String?): Res<ItemList<T>> {
        val result = paginationUseCase.fetchPage(page, cursor)
        if (result is Res.Success) {
            return try {
                val r = result.value
                // The page label is carried over unchanged.
                Res.Success(ItemList(ListMapper(mapper).map(r.items), r.label))
            } catch (e: Exception) {
                Res.Error(e)
            }
        }
        return Res.Error(result.requireError())
    }
}
