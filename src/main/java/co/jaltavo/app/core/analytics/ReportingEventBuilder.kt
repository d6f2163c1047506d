/*
 * Builds up an analytics event one optional field at a time and turns it into a ReportingEvent.
 * Callers set properties directly or through helpers that copy groups of fields from a FeedItem or
 * Title. Then build copies each non-null field into a payload map under a snake_case key. The
 * class is Parcelable so a half-filled builder can be passed in a Bundle or Intent. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package co.jaltavo.app.core.analytics

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * namespace and event are the only required parts. Every other field defaults to null, and build
 * leaves null fields out of the payload.
 */
class ReportingEventBuilder(
    val namespace: AnalyticsNamespace,
    val event: AnalyticsEvent,
) : Parcelable {
    /**
     * Stored as Int even though callers usually have a Long. setDurationMs does the narrowing.
     */
    var durationMs: Int? = null
    /**
     * Never put in the payload directly. build turns it into an "action" verb.
     */
    var reaction: Reaction? = null
    var sourceUserId: String? = null
    var count: Int? = null
    var cardId: String? = null
    var contentId: String? = null
    var hasComments: Boolean? = null
    var hasPlatform: Boolean? = null
    var position: Int? = null
    var page: AnalyticsPage? = null
    var selectedUserId: String? = null
    var commentId: String? = null
    var ageHours: Int? = null
    var text: String? = null
    var reason: String? = null
    var type: String? = null
    var platform: String? = null
    var inCard: Boolean? = null
    var rowPosition: Int? = null
    var colPosition: Int? = null
    var platformCount: Int? = null
    var name: String? = null
    var sendNotification: Boolean? = null
    var gameId: Int? = null
    var noCount: Int? = null
    var yesCount: Int? = null
    var matchesCount: Int? = null
    var titleDeckCount: Int? = null
    var owner: String? = null
    var matchTitleId: String? = null
    var deepLinkType: String? = null
    var roomCode: Boolean? = null
    var hasPosts: Boolean? = null
    var result: EventResult? = null
    var source: Source? = null

    var tab: AnalyticsTab? = null

    /**
     * Namespace and event come back from their ordinals, so the parcel only decodes correctly
     * while the enum declaration order is unchanged. An ordinal outside entries throws.
     */
    constructor(parcel: Parcel) : this(
        AnalyticsNamespace.entries[parcel.readInt()],
        AnalyticsEvent.entries[parcel.readInt()],
    ) {
        // writeValue stores a null marker for null fields. The `as? Int` cast keeps that null
        // instead of failing on it.
        durationMs = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString gives back null where writeString was given null.
        sourceUserId = parcel.readString()
        selectedUserId = parcel.readString()
        count = parcel.readValue(Int::class.java.classLoader) as? Int
        cardId = parcel.readString()
        contentId = parcel.readString()
        hasComments = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        hasPlatform = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        hasPosts = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        commentId = parcel.readString()
        ageHours = parcel.readValue(Int::class.java.classLoader) as? Int
        text = parcel.readString()
        reason = parcel.readString()
        type = parcel.readString()
        platform = parcel.readString()
        inCard = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        rowPosition = parcel.readValue(Int::class.java.classLoader) as? Int
        colPosition = parcel.readValue(Int::class.java.classLoader) as? Int
        platformCount = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        sendNotification = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        gameId = parcel.readValue(Int::class.java.classLoader) as? Int
        noCount = parcel.readValue(Int::class.java.classLoader) as? Int
        yesCount = parcel.readValue(Int::class.java.classLoader) as? Int
        matchesCount = parcel.readValue(Int::class.java.classLoader) as? Int
        titleDeckCount = parcel.readValue(Int::class.java.classLoader) as? Int
        owner = parcel.readString()
        matchTitleId = parcel.readString()
        deepLinkType = parcel.readString()
        roomCode = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    /**
     * Only fields that are set become entries. For example, count = 3 and contentId = "t1" give
     * the payload {"count": 3, "content_id": "t1"}, with no other keys. Calling build twice makes
     * two independent maps.
     */
    fun build(): ReportingEvent {
        val payload = HashMap<String, Any>()
        // Fields backed by enums store their value string, not the enum name.
        result?.let { payload["result"] = it.value }
        durationMs?.let { payload["duration_ms"] = it }
        tab?.let { payload["tab"] = it.value }
        sourceUserId?.let { payload["source_user_id"] = it }
        count?.let { payload["count"] = it }
        cardId?.let { payload["card_id"] = it }
        contentId?.let { payload["content_id"] = it }
        // Only these four reactions produce an action. A null or any other reaction adds no
        // "action" key. For example, LIKE adds "action" = "liked".
        val action = when (reaction) {
            Reaction.QUEUE -> "queued"
            Reaction.LIKE -> "liked"
            Reaction.DISLIKE -> "disliked"
            Reaction.LOVE -> "loved"
            else -> null
        }
        action?.let { payload["action"] = it }
        hasComments?.let { payload["has_comments"] = it }
        hasPlatform?.let { payload["has_platform"] = it }
        position?.let { payload["position"] = it }
        page?.let { payload["page"] = it.value }
        hasPosts?.let { payload["has_posts"] = it }
        commentId?.let { payload["comment_id"] = it }
        // The payload key is "age_hr", which is not the same as the field name.
        ageHours?.let { payload["age_hr"] = it }
        selectedUserId?.let { payload["selected_user_id"] = it }
        text?.let { payload["text"] = it }
        source?.let { payload["source"] = it.value }
        reason?.let { payload["reason"] = it }
        type?.let { payload["type"] = it }
        platform?.let { payload["platform"] = it }
        inCard?.let { payload["in_card"] = it }
        rowPosition?.let { payload["row_position"] = it }
        colPosition?.let { payload["col_position"] = it }
        platformCount?.let { payload["platform_count"] = it }
        name?.let { payload["name"] = it }
        sendNotification?.let { payload["send_notification"] = it }
        gameId?.let { payload["game_id"] = it }
        noCount?.let { payload["no_count"] = it }
        yesCount?.let { payload["yes_count"] = it }
        matchesCount?.let { payload["matches_count"] = it }
        titleDeckCount?.let { payload["title_deck_count"] = it }
        owner?.let { payload["owner"] = it }
        matchTitleId?.let { payload["match_title_id"] = it }
        deepLinkType?.let { payload["deep_link_type"] = it }
        roomCode?.let { payload["room_code"] = it }

        val r = ReportingEvent(namespace, event, payload)
        return r
    }

    /**
     * toInt keeps only the low 32 bits. Durations above Int.MAX_VALUE ms (about 24.8 days) wrap
     * around instead of being clamped.
     */
    fun setDurationMs(ms: Long) {
        this.durationMs = ms.toInt()
    }

    /**
     * A null list and an empty list both give false. Only a list with at least one item gives
     * true.
     */
    fun setHasPlatform(platforms: List<Any>?) {
        this.hasPlatform = platforms?.isNotEmpty() ?: false
    }

    // JVM name differs from the generated setter of the `result` property
    @JvmName("setEventResult")
    fun setResult(result: EventResult) {
        this.result = result
    }

    /**
     * Fills the comment-related fields. sourceUserId stays null when the item has no user.
     * position and count overwrite any values set before.
     */
    fun setFeedItem(feedItem: FeedItem, position: Int?, count: Int?) {
        commentId = feedItem.id.toString()
        sourceUserId = feedItem.user?.id
        this.position = position
        this.count = count
        // Counts whole hours between posting and now, rounding down. A post from 90 minutes ago
        // gives 1, and a post dated in the future gives a negative number.
        ageHours = ChronoUnit.HOURS.between(feedItem.timePosted, ZonedDateTime.now()).toInt()
    }

    /**
     * Records a title as it appears in a list. It sets reaction, hasPlatform, position, count,
     * page, tab and hasPosts, but not contentId, which only setTitleCard sets.
     */
    fun setTitle(title: Title, position: Int?, count: Int?, page: AnalyticsPage, tab: AnalyticsTab) {
        reaction = title.reaction
        setHasPlatform(title.streamingProviders)
        this.position = position
        this.count = count
        this.tab = tab
        this.page = page
        // True as soon as at least one followed user has watched the title.
        hasPosts = title.usersFollowingAndWatched.isNotEmpty()
    }

    /**
     * Sets the fields for a single title card. It does not change position, count, page or tab, so
     * it can be combined with setTitle.
     */
    fun setTitleCard(title: Title, hasComments: Boolean) {
        contentId = title.id
        this.hasComments = hasComments
        setHasPlatform(title.streamingProviders)
    }

    /**
     * Namespace and event come first as ordinals. After that, each field is written in the same
     * order the Parcel constructor reads it. Nullable numbers and booleans go through writeValue
     * so null survives the round trip. Adding a field means adding it at the same position on both
     * sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(namespace.ordinal)
        parcel.writeInt(event.ordinal)
        parcel.writeValue(durationMs)
        parcel.writeString(sourceUserId)
        parcel.writeString(selectedUserId)
        parcel.writeValue(count)
        parcel.writeString(cardId)
        parcel.writeString(contentId)
        parcel.writeValue(hasComments)
        parcel.writeValue(hasPlatform)
        parcel.writeValue(position)
        parcel.writeValue(hasPosts)
        parcel.writeString(commentId)
        parcel.writeValue(ageHours)
        parcel.writeString(text)
        parcel.writeString(reason)
        parcel.writeString(type)
        parcel.writeString(platform)
        parcel.writeValue(inCard)
        parcel.writeValue(rowPosition)
        parcel.writeValue(colPosition)
        parcel.writeValue(platformCount)
        parcel.writeString(name)
        parcel.writeValue(sendNotification)
        parcel.writeValue(gameId)
        parcel.writeValue(noCount)
        parcel.writeValue(yesCount)
        parcel.writeValue(matchesCount)
        parcel.writeValue(titleDeckCount)
        parcel.writeString(owner)
        parcel.writeString(matchTitleId)
        parcel.writeString(deepLinkType)
        parcel.writeValue(roomCode)
    }

    /**
     * The parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it recreates the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReportingEventBuilder> {
        override fun createFromParcel(parcel: Parcel): ReportingEventBuilder {
            return ReportingEventBuilder(parcel)
        }

        /**
         * Used by the framework when it unparcels arrays. The slots stay null until they are
         * filled.
         */
        override fun newArray(size: Int): Array<ReportingEventBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
