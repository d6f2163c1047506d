/*
 * QueuedReaction pairs a reaction count with a QueuedReactionGroup constant. The count is written
 * first and the constant's name second, and createFromParcel reads them back in that same order.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class QueuedReaction(
    val reactionCount: Int,
    val reaction: QueuedReactionGroup,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(reactionCount)
            // Storing the name keeps parcels readable even if the constants are reordered.
            writeString(reaction.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueuedReaction> =
            object : Parcelable.Creator<QueuedReaction> {
                override fun createFromParcel(source: Parcel): QueuedReaction {
                    return QueuedReaction(
                        reactionCount = source.readInt(),
                        reaction = QueuedReactionGroup.valueOf(source.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<QueuedReaction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
