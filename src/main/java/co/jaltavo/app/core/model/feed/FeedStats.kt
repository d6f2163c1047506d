/*
 * Moves feed counts, optional reaction lists and a top reaction across Android Parcel boundaries,
 * with writeToParcel and FeedStatsCreator.createFromParcel as a mirrored pair. Each nullable field
 * is written as an int presence flag, 0 for null, or 1 followed by the value. Lists also write
 * their size before the elements. The reader consumes fields in exactly the write order, so
 * changing the order on one side only misaligns every later read.
 */
package co.jaltavo.app.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.CommunityReaction
import co.jaltavo.app.core.model.titles.QueuedReaction
import co.jaltavo.app.core.model.titles.WatchedReaction
import co.jaltavo.app.core.model.titles.WatchedReactionGroup

data class FeedStats(
    val totalWatched: Int?,
    val totalQueued: Int?,
    val myQueuedReactions: List<QueuedReaction>? = null,
    val visitingQueuedReactions: List<QueuedReaction>? = null,
    val watchedReactions: List<WatchedReaction>? = null,
    val communityReactions: List<CommunityReaction>? = null,
    val topReaction: WatchedReactionGroup? = null,
) : Parcelable {
    /**
     * Fields are written in constructor order. For example, totalWatched = 5 becomes the ints 1,
     * 5, while null becomes a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalWatched == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalWatched)
        }
        if (totalQueued == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQueued)
        }
        // A two-element list writes 1, 2, then each element's own parcel form. An empty list
        // writes 1, 0 and comes back as an empty list, not null.
        if (myQueuedReactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myQueuedReactions.size)
            // Elements are written inline with no class name, so the reader has to call the
            // matching CREATOR directly.
            myQueuedReactions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (visitingQueuedReactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitingQueuedReactions.size)
            visitingQueuedReactions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (watchedReactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchedReactions.size)
            watchedReactions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (communityReactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(communityReactions.size)
            communityReactions.forEach { it.writeToParcel(parcel, flags) }
        }
        // The enum is stored by its constant name, so a name that is not a current
        // WatchedReactionGroup constant makes valueOf throw on read.
        if (topReaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(topReaction.name)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class FeedStatsCreator : Parcelable.Creator<FeedStats> {
        override fun createFromParcel(parcel: Parcel): FeedStats {
            // The flag is read first, and only a nonzero flag consumes the following int.
            val totalWatched = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalQueued = if (parcel.readInt() == 0) null else parcel.readInt()
            val myQueuedReactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel presizes the list. Each QueuedReaction.CREATOR
                // call must consume exactly what QueuedReaction.writeToParcel wrote.
                val list = ArrayList<QueuedReaction>(size)
                repeat(size) { list.add(QueuedReaction.CREATOR.createFromParcel(parcel)) }
                list
            }
            val visitingQueuedReactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<QueuedReaction>(size)
                repeat(size) { list.add(QueuedReaction.CREATOR.createFromParcel(parcel)) }
                list
            }
            val watchedReactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WatchedReaction>(size)
                repeat(size) { list.add(WatchedReaction.CREATOR.createFromParcel(parcel)) }
                list
            }
            val communityReactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CommunityReaction>(size)
                repeat(size) { list.add(CommunityReaction.CREATOR.createFromParcel(parcel)) }
                list
            }
            // After a 1 flag, the string is expected to be present, so the !! throws if it reads
            // null.
            val topReaction = if (parcel.readInt() != 0) {
                WatchedReactionGroup.valueOf(parcel.readString()!!)
            } else {
                null
            }
            return FeedStats(
                totalWatched,
                totalQueued,
                myQueuedReactions,
                visitingQueuedReactions,
                watchedReactions,
                communityReactions,
                topReaction,
            )
        }

        override fun newArray(size: Int): Array<FeedStats?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedStats> = FeedStatsCreator()
    }
}
