/*
 * Maps a batch-items response into a page of search items, joining each item to its included
 * title.
 */
package mapping

import app.titles.mapper.TitleMapper
import co.jaltavo.app.core.data.titles.model.TitlesBatchItemsResponse
import co.jaltavo.app.core.model.pagination.Page
import result.Result2
import result.map
import search.SearchTitleItem

/**
 * Each batch item with the included title its titleId names, if any.
 */
fun Result2<TitlesBatchItemsResponse>.toBatchItems(): Result2<Page<SearchTitleItem>> = map { response ->
    val titles = response.includes.titles.orEmpty()
    // Each item searches the included titles in a linear scan, so an unknown or missing titleId
    // gives a null title. Without meta, the page's next value is null.
    Page(
        response.data.map { item ->
            SearchTitleItem(
                item.itemId,
                item.titleSearchTerm,
                titles.firstOrNull { it.id == item.titleId }?.let { TitleMapper.toTitle(it) },
                item.multipleMatches,
            )
        },
        response.meta?.next,
    )
}
