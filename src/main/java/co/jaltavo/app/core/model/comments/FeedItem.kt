/*
 * Holds one feed entry (a comment or reply with its author, permissions, reaction data and an
 * optional attached title) and lets Android pass it between components inside a Parcel.
 * writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two methods must always change together. Nested User, Title,
 * Attribution, ReactionStats, Category and TopComment values write and read their own fields
 * inline in the same stream. Booleans and null markers travel as ints.
 */
package co.jaltavo.app.core.model.comments

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.feed.TopComment
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.toptitle.Category
import co.jaltavo.app.core.model.users.User
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * The last four properties default to null, so callers building ordinary comment items can leave
 * them out, but each one still takes a flag slot in the parcel.
 */
data class FeedItem(
    val id: Long,
    val user: User?,
    val isOwner: Boolean,
    val isReply: Boolean,
    val content: String?,
    val canReport: Boolean,
    val canDelete: Boolean,
    val canEdit: Boolean,
    val reaction: Reaction?,
    val didUserLike: Boolean,
    val count: Int,
    val likeCount: Int,
    val timePosted: ZonedDateTime?,
    val title: Title?,
    val titleName: String?,
    val spoiler: Boolean,
    val attribution: Attribution?,
    val reactionStats: ReactionStats?,
    val myReactionId: String?,
    val placeholderCategory: Category? = null,
    val feedType: FeedItemType? = null,
    val suggestedUsers: List<User>? = null,
    val topComment: TopComment? = null,
) : Parcelable {

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a flag: 1 when present, 0 when null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field after the id is read back by position, so adding a field here but not in
        // createFromParcel shifts every later read onto the wrong bytes.
        dest.writeLong(id)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(if (isReply) 1 else 0)
        // Nullable strings get no flag because writeString records null itself and readString
        // returns it as null.
        dest.writeString(content)
        dest.writeInt(if (canReport) 1 else 0)
        dest.writeInt(if (canDelete) 1 else 0)
        dest.writeInt(if (canEdit) 1 else 0)
        if (reaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by constant name and rebuilt with valueOf, so a stored name that
            // matches no Reaction or FeedItemType constant makes valueOf throw.
            dest.writeString(reaction.name)
        }
        dest.writeInt(if (didUserLike) 1 else 0)
        dest.writeInt(count)
        dest.writeInt(likeCount)
        // timePosted goes through Java serialization, which also carries null, and
        // createFromParcel casts the result back to ZonedDateTime?.
        dest.writeSerializable(timePosted)
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        dest.writeString(titleName)
        dest.writeInt(if (spoiler) 1 else 0)
        if (attribution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attribution.writeToParcel(dest, flags)
        }
        if (reactionStats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reactionStats.writeToParcel(dest, flags)
        }
        dest.writeString(myReactionId)
        if (placeholderCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // On the way back, Category is rebuilt through parcelableCreator, which finds its
            // creator from the type rather than from a named CREATOR.
            placeholderCategory.writeToParcel(dest, flags)
        }
        if (feedType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(feedType.name)
        }
        if (suggestedUsers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as flag, size, then each user inline, so two users give 1, 2,
            // user, user, and the reader loops over that size.
            dest.writeInt(suggestedUsers.size)
            for (suggestedUser in suggestedUsers) {
                suggestedUser.writeToParcel(dest, flags)
            }
        }
        if (topComment == null) {
            dest.writeInt(0)
            // topComment is the last field, so this return only skips the present branch and
            // nothing is written after either branch.
            return
        }
        dest.writeInt(1)
        topComment.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeedItem> {
        override fun createFromParcel(parcel: Parcel): FeedItem {
            // Each argument reads the next value from the parcel, and Kotlin evaluates named
            // arguments in the order they are written here, which matches the write order above.
            return FeedItem(
                id = parcel.readLong(),
                user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                isOwner = parcel.readInt() != 0,
                isReply = parcel.readInt() != 0,
                content = parcel.readString(),
                canReport = parcel.readInt() != 0,
                canDelete = parcel.readInt() != 0,
                canEdit = parcel.readInt() != 0,
                reaction = if (parcel.readInt() == 0) null else Reaction.valueOf(parcel.readString()!!),
                didUserLike = parcel.readInt() != 0,
                count = parcel.readInt(),
                likeCount = parcel.readInt(),
                timePosted = parcel.readSerializable() as ZonedDateTime?,
                title = if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                titleName = parcel.readString(),
                spoiler = parcel.readInt() != 0,
                attribution = if (parcel.readInt() == 0) null else Attribution.CREATOR.createFromParcel(parcel),
                reactionStats = if (parcel.readInt() == 0) null else ReactionStats.CREATOR.createFromParcel(parcel),
                myReactionId = parcel.readString(),
                placeholderCategory = if (parcel.readInt() == 0) null else parcelableCreator<Category>().createFromParcel(parcel),
                feedType = if (parcel.readInt() == 0) null else FeedItemType.valueOf(parcel.readString()!!),
                suggestedUsers = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size written before the users sets the loop count and also presizes the
                    // ArrayList.
                    val size = parcel.readInt()
                    val users = ArrayList<User>(size)
                    repeat(size) {
                        users.add(User.CREATOR.createFromParcel(parcel))
                    }
                    users
                },
                topComment = if (parcel.readInt() == 0) null else TopComment.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<FeedItem?> {
            return arrayOfNulls(size)
        }
    }
}
