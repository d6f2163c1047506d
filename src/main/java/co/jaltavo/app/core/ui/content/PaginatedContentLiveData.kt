/*
 * A ContentLiveData of T fed by a PageSource of M. Each page is first passed through
 * MappedPaginationUseCase with the given mapper.
 */
package co.jaltavo.app.core.ui.content

import kotlinx.coroutines.CoroutineScope
import app.util2.Transformer
import app.pages.source.PageSource

class PaginatedContentLiveData<T : Any, M : Any>(
    scope: CoroutineScope,
    paginationUseCase: PageSource<M>,
    limit: Int = 20,
    autoLoadDefault: Boolean = true,
    private val mapper: Transformer<M, T>,
) : ContentLiveData<T>(scope, MappedPaginationUseCase(paginationUseCase, mapper), limit, autoLoadDefault)
