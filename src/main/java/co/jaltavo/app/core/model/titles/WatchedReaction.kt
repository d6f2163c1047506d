/*
 * Stores a reaction group together with its count and passes both through a Parcel, writing the
 * int first and the enum's name second.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class WatchedReaction(
    val reactionCount: Int,
    val reaction: WatchedReactionGroup,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reactionCount)
        // The name is restored with WatchedReactionGroup.valueOf, so it must match an existing
        // constant.
        parcel.writeString(reaction.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchedReaction> = object : Parcelable.Creator<WatchedReaction> {
            override fun createFromParcel(parcel: Parcel) = WatchedReaction(
                parcel.readInt(),
                WatchedReactionGroup.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<WatchedReaction>(size)
        }
    }
}
