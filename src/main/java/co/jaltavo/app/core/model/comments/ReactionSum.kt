/*
 * Holds one reaction's id, emoji and count and parcels them as two strings followed by an int,
 * read back in the same order.
 */
package co.jaltavo.app.core.model.comments

import android.os.Parcel
import android.os.Parcelable

data class ReactionSum(
    val reactionId: String,
    val emoji: String,
    val count: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reactionId)
        dest.writeString(emoji)
        dest.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<ReactionSum> {
        override fun createFromParcel(parcel: Parcel): ReactionSum {
            // Both strings are non-null properties, so the !! reads rely on writeToParcel having
            // written them, and a null read here would throw NullPointerException.
            return ReactionSum(
                reactionId = parcel.readString()!!,
                emoji = parcel.readString()!!,
                count = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ReactionSum?> {
            return arrayOfNulls(size)
        }
    }
}
