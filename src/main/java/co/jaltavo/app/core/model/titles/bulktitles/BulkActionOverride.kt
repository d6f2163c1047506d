/*
 * Holds per-item override settings for a bulk title action and passes them through a Parcel.
 * itemId and titleId are written unconditionally. The nullable action and each nullable Boolean
 * carry a presence flag, so null, true and false stay distinct after the round trip.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them.
 */
package co.jaltavo.app.core.model.titles.bulktitles

import android.os.Parcel
import android.os.Parcelable

import co.jaltavo.app.core.model.titles.Reaction

data class BulkActionOverride(
    val itemId: Long,
    val titleId: String,
    val action: Reaction?,
    val review: String? = null,
    val remove: Boolean? = null,
    val swap: Boolean? = null,
    val spoiler: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        dest.writeString(titleId)
        // The action is written as flag 1 followed by the enum's name, and the reader rebuilds it
        // with Reaction.valueOf.
        action?.let {
            dest.writeInt(1)
            dest.writeString(action.name)
        } ?: dest.writeInt(0)
        dest.writeString(review)
        // Each nullable Boolean takes two ints when set: remove = false writes 1 then 0, and
        // remove = null writes only 0.
        remove?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        swap?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        spoiler?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkActionOverride> =
            object : Parcelable.Creator<BulkActionOverride> {
                override fun createFromParcel(parcel: Parcel): BulkActionOverride = BulkActionOverride(
                    itemId = parcel.readLong(),
                    titleId = parcel.readString()!!,
                    action = if (parcel.readInt() == 0) null else Reaction.valueOf(parcel.readString()!!),
                    review = parcel.readString(),
                    remove = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    swap = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    spoiler = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<BulkActionOverride>(size)
            }
    }
}
