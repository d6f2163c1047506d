/*
 * Describes one streaming source for a title: optional id, link and name, a type string, a
 * ServiceOffer and two image URLs, with value equality and hashing across all seven fields.
 * Parcelling writes every field as a string, the offer by its enum name, with no presence flags
 * because writeString itself carries null.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

class StreamingProvider(
    val id: String? = null,
    val link: String?,
    val type: String,
    val offer: ServiceOffer,
    val imageUrl: String,
    val grayedImageUrl: String,
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(link)
        dest.writeString(type)
        // The offer travels as its name and is restored with ServiceOffer.valueOf, which throws
        // IllegalArgumentException for a name that is not a constant.
        dest.writeString(offer.name)
        dest.writeString(imageUrl)
        dest.writeString(grayedImageUrl)
        dest.writeString(name)
    }

    override fun hashCode(): Int {
        // Null id, link or name hash to 0 through Kotlin's nullable hashCode.
        var result = id.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + offer.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + grayedImageUrl.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamingProvider) return false
        if (id != other.id) return false
        if (link != other.link) return false
        if (type != other.type) return false
        if (offer != other.offer) return false
        if (imageUrl != other.imageUrl) return false
        if (grayedImageUrl != other.grayedImageUrl) return false
        if (name != other.name) return false
        return true
    }

    override fun toString(): String {
        return "StreamingProvider(" +
                "id=$id, " +
                "link=$link, " +
                "type=$type, " +
                "offer=$offer, " +
                "imageUrl=$imageUrl, " +
                "grayedImageUrl=$grayedImageUrl, " +
                "name=$name)"
    }

    companion object CREATOR : Parcelable.Creator<StreamingProvider> {

        /**
         * Reads the seven strings back in write order; type, imageUrl and grayedImageUrl use !!,
         * which holds because the non-null constructor types keep them from being written as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            StreamingProvider(
                id = parcel.readString(),
                link = parcel.readString(),
                type = parcel.readString()!!,
                offer = ServiceOffer.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString()!!,
                grayedImageUrl = parcel.readString()!!,
                name = parcel.readString(),
            )

        override fun newArray(size: Int): Array<StreamingProvider?> {
            return arrayOfNulls(size)
        }
    }
}
