/*
 * Holds the arguments for a profile screen and serializes them to a Parcel by hand.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them: handle,
 * action name, current-user flag, then each nullable field as an int presence marker followed by
 * its value. A mismatch misreads every later field.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.comments.TitleAction
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.WatchedReactionGroup

data class ProfileParams(
    val userHandle: String,
    val titleAction: TitleAction,
    val isCurrentUser: Boolean = false,
    val queuedReaction: QueuedReactionGroup? = null,
    val watchedReaction: WatchedReactionGroup? = null,
    val filters: List<Filter>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProfileParams> {
        override fun createFromParcel(parcel: Parcel): ProfileParams {
            val userHandle = parcel.readString()!!
            // Enums travel as their name, and valueOf throws IllegalArgumentException if that name
            // no longer matches a constant.
            val action = TitleAction.valueOf(parcel.readString()!!)
            val isCurrentUser = parcel.readInt() != 0
            // A 0 marker means null, and any nonzero marker reads the name that follows.
            val queuedReaction = if (parcel.readInt() == 0) null else {
                QueuedReactionGroup.valueOf(parcel.readString()!!)
            }
            val watchedReaction = if (parcel.readInt() == 0) null else {
                WatchedReactionGroup.valueOf(parcel.readString()!!)
            }
            @Suppress("UNCHECKED_CAST")
            val filters = if (parcel.readInt() == 0) null else {
                // For example, two filters read as marker 1, count 2, then two parcelables, while
                // an empty list reads as marker 1, count 0 and so stays distinct from null.
                val count = parcel.readInt()
                MutableList(count) { parcel.readParcelable<Filter>(ProfileParams::class.java.classLoader) } as MutableList<Filter>
            }
            return ProfileParams(
                userHandle,
                action,
                isCurrentUser,
                queuedReaction,
                watchedReaction,
                filters
            )
        }

        override fun newArray(size: Int): Array<ProfileParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userHandle)
        parcel.writeString(titleAction.name)
        // Booleans are stored as 1 or 0 to match the readInt != 0 check.
        parcel.writeInt(if (isCurrentUser) 1 else 0)
        queuedReaction.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        watchedReaction.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        filters.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // writeParcelable stores the class name, which is resolved on read through this
                // class's loader.
                it.forEach { filter -> parcel.writeParcelable(filter, flags) }
            }
        }
    }
}
