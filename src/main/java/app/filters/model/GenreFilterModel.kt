package app.filters.model

/**
 * A genre the titles can be filtered by.
 */
data class GenreFilterModel(
    val id: String,
    val name: String,
)
