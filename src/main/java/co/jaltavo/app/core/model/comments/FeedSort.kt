package co.jaltavo.app.core.model.comments

/**
 * Sort order of a feed or user list request, sent as one query value such as "TIMESTAMP_ASC".
 */
data class FeedSort(val parameter: Parameters, val direction: Direction) {
    enum class Parameters { TIMESTAMP, TOP_COMMENT, TITLE_ACTION }

    enum class Direction(val value: String) { ASCENDING("ASC"), DESCENDING("DESC") }

    fun toQueryValue() = "${parameter.name}_${direction.value}"
}
