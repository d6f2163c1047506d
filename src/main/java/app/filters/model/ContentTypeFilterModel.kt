package app.filters.model

/**
 * A content type (film, series, ...) the titles can be filtered by.
 */
data class ContentTypeFilterModel(
    val id: String,
    val name: String,
)
