package app.filters.model

/**
 * A top category of titles, at its position in the list.
 */
data class TopCategoryModel(
    val id: String,
    val position: Int,
)
