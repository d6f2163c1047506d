package co.jaltavo.app.feature.main.ui.profile

/**
 * The profile's vertical feed lists: queued titles by where they can be watched, watched titles by
 * reaction.
 */
enum class ProfileFeedVerticalType {
    QUEUED_ALL,
    QUEUED_SHARED,
    QUEUED_FREE_FOR_ME,
    QUEUED_PAID,
    QUEUED_THEATERS,
    QUEUED_SOON,
    WATCHED_ALL,
    WATCHED_LOVE,
    WATCHED_LIKE,
    WATCHED_MEH,
    WATCHED_DISLIKE,
    WATCHED_WITH_REVIEW,
}
