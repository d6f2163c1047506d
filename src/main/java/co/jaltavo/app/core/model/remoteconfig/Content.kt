/*
 * Parcels a remote config content entry as six strings followed by enabled as an int, and
 * ContentCreator reads them back in that exact order.
 */
package co.jaltavo.app.core.model.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val id: String,
    val actionUrl: String?,
    val text: String?,
    val highlightedText: String?,
    val subtext: String?,
    val buttonText: String?,
    val enabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null for the optional fields, so unlike the list fields elsewhere, no
     * presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(actionUrl)
        parcel.writeString(text)
        parcel.writeString(highlightedText)
        parcel.writeString(subtext)
        parcel.writeString(buttonText)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    class ContentCreator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // The first string is id, which the constructor requires to be non-null, so a null
            // read there throws. Any nonzero final int becomes enabled = true.
            return Content(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = ContentCreator()
    }
}
