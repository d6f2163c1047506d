package app.filters.model

/**
 * A ready-made filter, at its position in the list.
 */
data class PredefinedFilterModel(
    val id: String,
    val name: String,
    val position: Int,
)
