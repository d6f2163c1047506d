/*
 * Carries a total count together with per-reaction sums and parcels them as the count, the list
 * size and then each ReactionSum in order. createFromParcel reads them back in exactly that
 * sequence.
 */
package co.jaltavo.app.core.model.comments

import android.os.Parcel
import android.os.Parcelable

data class ReactionStats(
    val count: Int = 0,
    val reactions: List<ReactionSum>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // The size goes before the items so the reader knows how many ReactionSum entries follow;
        // an empty list writes only the count and a 0.
        dest.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReactionStats> {
        override fun createFromParcel(parcel: Parcel): ReactionStats {
            val count = parcel.readInt()
            // Reads the count first, then the size, matching the write order.
            val size = parcel.readInt()
            val reactions = ArrayList<ReactionSum>(size)
            repeat(size) {
                reactions.add(ReactionSum.CREATOR.createFromParcel(parcel))
            }
            return ReactionStats(
                count = count,
                reactions = reactions,
            )
        }

        override fun newArray(size: Int): Array<ReactionStats?> {
            return arrayOfNulls(size)
        }
    }
}
