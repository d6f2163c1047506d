package co.jaltavo.app.core.model.comments

/**
 * A sort order of a list request: the field sorted on and its direction.
 */
data class FeedSort(val parameter: Parameters, val direction: Direction) {
    enum class Parameters { TIMESTAMP, TOP_COMMENT, TITLE_ACTION }

    enum class Direction { ASCENDING, DESCENDING }
}
