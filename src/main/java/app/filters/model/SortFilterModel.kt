package app.filters.model

/**
 * A sort order of the titles; position holds its display name.
 */
data class SortFilterModel(
    val id: String,
    val position: String,
)
