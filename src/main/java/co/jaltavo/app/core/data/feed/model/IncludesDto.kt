package co.jaltavo.app.core.data.feed.model

/**
 * Extra sections a feed request can ask for in its includes parameter, sent as the lowercase name.
 */
enum class IncludesDto(val value: String) {
    STATS_WATCHED("stats_watched"),
    STATS_QUEUED("stats_queued"),
    STATS_QUEUED_TITLE("stats_queued_title"),
    COMMUNITY_TOP_COMMENT("community_top_comment"),
}
