/*
 * Lists the tab values sent with events. Each value is the constant's name in lower case, for
 * example FEED_HOT_NEW_RELEASES sends feed_hot_new_releases.
 */
package co.jaltavo.app.core.analytics

/**
 * The tab an event came from; value is sent as the tab param.
 */
enum class AnalyticsTab(val value: String) {
    /**
     * The plain and FEED_ forms, such as IN_THEATERS and FEED_IN_THEATERS, are separate values.
     */
    COMING_SOON("coming_soon"),
    COMMUNITY("community"),
    FEED_DISCOVER("feed_discover"),
    FEED_FOLLOWING("feed_following"),
    FEED_HOT_COMING_SOON("feed_hot_coming_soon"),
    FEED_HOT_NEW_RELEASES("feed_hot_new_releases"),
    FEED_IN_THEATERS("feed_in_theaters"),
    IN_THEATERS("in_theaters"),
    ME("me"),
    NEW_RELEASES("new_releases"),
    PROFILE_FOLLOWERS("profile_followers"),
    PROFILE_FOLLOWING("profile_following"),
    PROFILE_QUEUED("profile_queued"),
    PROFILE_WATCHED("profile_watched"),
    SEARCH_TITLES("search_titles"),
    SEARCH_USERS("search_users"),
}
