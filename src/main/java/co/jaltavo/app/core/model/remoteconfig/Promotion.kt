/*
 * Parcels a promotion with its scalar fields and an optional list of Content entries, each written
 * inline by Content.writeToParcel. PromotionCreator reads values in the write order: titleId,
 * promotionName, the two booleans as ints, then the list behind a presence flag and size.
 */
package co.jaltavo.app.core.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class Promotion(
    val titleId: String,
    val promotionName: String?,
    val isPromotionActive: Boolean,
    val showOnProduction: Boolean,
    val contents: List<Content>?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(promotionName)
        parcel.writeInt(if (isPromotionActive) 1 else 0)
        parcel.writeInt(if (showOnProduction) 1 else 0)
        // Null contents writes only 0, while an empty list writes 1 then 0, so the reader returns
        // null and empty as distinct results.
        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            contents.forEach { content ->
                content.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PromotionCreator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            val titleId = parcel.readString()!!
            val promotionName = parcel.readString()
            val isPromotionActive = parcel.readInt() != 0
            val showOnProduction = parcel.readInt() != 0
            val contents = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Content>(size)
                // Each Content.CREATOR call consumes exactly one entry's six strings and one int,
                // so the loop leaves the parcel positioned just after the list.
                repeat(size) { list.add(Content.CREATOR.createFromParcel(parcel)) }
                list
            }
            return Promotion(titleId, promotionName, isPromotionActive, showOnProduction, contents)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = PromotionCreator()
    }
}
