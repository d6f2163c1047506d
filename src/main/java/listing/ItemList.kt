/*
 * Holds a list of items with an optional label and limit.
 */
package listing

class ItemList<T>(
    val items: List<T>,
    val label: String?,
    val limit: Int? = null
)
