package co.jaltavo.app.core.analytics

/**
 * The screen or feature an event belongs to; eventNamespace is the first part of the event name.
 * ReportingEventBuilder parcels the ordinal, so new constants go at the end.
 */
enum class AnalyticsNamespace(val eventNamespace: String) {
    ADD_FRIENDS("add_friends"),
    BADGE_DIALOG("badge_dialog"),
    BLOCKED_USERS("blocked_users"),
    CARD("card"),
    COMMENTS("comments"),
    CREATE_PROFILE("create_profile"),
    FEED("feed"),
    FRIENDS("friends"),
    GAME("game"),
    NOTIFICATIONS("notifications"),
    PROFILE("profile"),
    ROOM_CODE("room_code"),
    SEARCH("search"),
    SETTINGS("settings"),
    SHARE("share"),
    SIGN_IN("sign_in"),
    SIGN_UP("sign_up"),
    SOLO_SWIPE("solo_swipe"),
    SWF("swf"),
    SWIPE_OPTIONS("swipe_options"),
    SYNC_CONTACTS("sync_contacts"),
    TITLE("title"),
    USER_AUTH("user_auth"),
    USER_CARD("user_card"),
    USER_LIST("user_list"),
    DEEPLINK("deeplink"),
}
