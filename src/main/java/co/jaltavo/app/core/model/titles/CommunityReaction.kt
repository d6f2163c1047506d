/*
 * CommunityReaction pairs a reaction count with a CommunityReactionGroup constant. It writes the
 * count as an int and the constant by its name, and createFromParcel reads both back in that
 * order.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class CommunityReaction(
    val reactionCount: Int,
    val reaction: CommunityReactionGroup,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(reactionCount)
            // The constant is stored by name rather than ordinal, so reordering the constants does
            // not change how a parcel is read.
            writeString(reaction.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityReaction> =
            object : Parcelable.Creator<CommunityReaction> {
                override fun createFromParcel(source: Parcel): CommunityReaction {
                    return CommunityReaction(
                        reactionCount = source.readInt(),
                        reaction = CommunityReactionGroup.valueOf(source.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<CommunityReaction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
