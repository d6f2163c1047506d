package co.jaltavo.app.core.model.pagination

/**
 * One page of a list: its items and the token of the next page (the response's meta.next), null
 * on the last page.
 */
data class Page<T>(
    val items: List<T>,
    val next: String?,
)
