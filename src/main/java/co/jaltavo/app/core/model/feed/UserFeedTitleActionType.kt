package co.jaltavo.app.core.model.feed

/**
 * The title action a profile feed is filtered by, sent as value.
 */
enum class UserFeedTitleActionType(val value: String) {
    QUEUED("QUEUED"),
    WATCHED("WATCHED"),
    LOVE("LOVE"),
    LIKE("LIKE"),
    MEH("MEH"),
    DISLIKE("DISLIKE"),
    FREE("FREE"),
    PAID("PAID"),
    IN_THEATERS("IN_THEATERS"),
}
