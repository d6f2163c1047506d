/*
 * Names the actions that analytics events report, each paired with the lowercase string used as
 * the suffix of the event name. The companion picks the event a follow button logs from the user's
 * current status.
 */
package co.jaltavo.app.core.analytics

import co.jaltavo.app.core.model.users.User

/**
 * The action part of an event name. eventValue follows the namespace and a double underscore in
 * ReportingEvent.eventName. ReportingEventBuilder parcels the ordinal, so new constants go at the
 * end.
 */
enum class AnalyticsEvent(val eventValue: String) {
    /**
     * Combined with a namespace, this gives names such as add_friends__sync_contacts for the
     * ADD_FRIENDS namespace and SYNC_CONTACTS.
     */
    ADD_FRIENDS("add_friends"),
    ALLOW("allow"),
    BACK("back"),
    BADGE("badge"),
    BLOCK("block"),
    BLOCKED_USERS("blocked_users"),
    COMING_SOON("coming_soon"),
    COMMENT("comment"),
    COMMENT_DELETE("comment_delete"),
    DEFAULT_STREAMING_PROVIDERS("default_streaming_providers"),
    DELETE_ACOUNT("delete_acount"),
    DISCORD_INVITE_DISMISS("discord_invite_dismiss"),
    DISCORD_INVITE_JOIN("discord_invite_join"),
    DISLIKE("dislike"),
    DONT_ALLOW("dont_allow"),
    EDIT_PROFILE("edit_profile"),
    EMAIL("email"),
    EMOJI_SKIN_TONE_SELECT("emoji_skin_tone_select"),
    END("end"),
    EVENT_ITEM_LIKED("event_item_liked"),
    EVENT_ITEM_REACTION_SUBMITTED("event_item_reaction_submitted"),
    EVENT_ITEM_TAPPED("event_item_tapped"),
    FACEBOOK("facebook"),
    FOLLOW("follow"),
    FOLLOWERS("followers"),
    FOLLOWING("following"),
    GOOGLE("google"),
    IMAGE_LOAD("image_load"),
    INSTAGRAM("instagram"),
    LATER("later"),
    LIKE("like"),
    LOG_OUT("log_out"),
    LOVE("love"),
    MERCH_STORE("merch_store"),
    MESSAGE("message"),
    MORE_OPTIONS("more_options"),
    MORE_PLATFORMS("more_platforms"),
    OTHER("other"),
    PAGE_LOAD("page_load"),
    PHOTO("photo"),
    PHOTO_ADDED("photo_added"),
    PHOTO_BITMOJI("photo_bitmoji"),
    PHOTO_CAMERA("photo_camera"),
    PHOTO_GALLERY("photo_gallery"),
    PLATFORM("platform"),
    PROFILE("profile"),
    QUEUE("queue"),
    REPLY("reply"),
    REPORT("report"),
    ROOM_CODE_COPY_CODE("room_code_copy_code"),
    SEARCH("search"),
    SEARCH_RESULTS("search_results"),
    SEND("send"),
    SETTINGS("settings"),
    SHARE("share"),
    SHARE_PROFILE("share_profile"),
    SHARE_SNAPCHAT("share_snapchat"),
    SNAP("snap"),
    SOLO_SWIPE_END_GAME("solo_swipe_end_game"),
    SOLO_SWIPE_QUEUED("solo_swipe_queued"),
    SOLO_SWIPE_REPLY("solo_swipe_reply"),
    SOLO_SWIPE_WATCHED("solo_swipe_watched"),
    SUBMIT("submit"),
    SWF_END_GAME("swf_end_game"),
    SWF_JOIN_GAME("swf_join_game"),
    SWF_JOIN_GAME_DEEPLINK("swf_join_game_deeplink"),
    SWF_TITLE_MATCH("swf_title_match"),
    SWIPE_OPTIONS_ENTER_ROOM_CODE("swipe_options_enter_room_code"),
    SWIPE_OPTIONS_OPEN("swipe_options_open"),
    SYNC("sync"),
    SYNC_CONTACTS("sync_contacts"),
    TAB_END("tab_end"),
    TITLE("title"),
    TWITTER("twitter"),
    UNBLOCK("unblock"),
    USER("user"),
    VIEW("view"),
    VIEW_END("view_end"),
    /**
     * OPENED is the event ClickEvent.Type.DISCOVER_GAME reports, and LOGIN is the one
     * Event.Users.Login fixes.
     */
    OPENED("opened"),
    LOGIN("login"),
    ;

    /**
     * The when checks only BLOCKED and FOLLOWING, so every other status maps to FOLLOW. For
     * example, a BLOCKED user logs UNBLOCK, a FOLLOWING user logs FOLLOWING, and any other user
     * logs FOLLOW.
     */
    companion object {
        // The event a follow button reports for the status it shows before the tap.
        fun buttonClickedEvent(user: User): AnalyticsEvent = when (user.status) {
            User.Status.BLOCKED -> UNBLOCK
            User.Status.FOLLOWING -> FOLLOWING
            else -> FOLLOW
        }
    }
}
