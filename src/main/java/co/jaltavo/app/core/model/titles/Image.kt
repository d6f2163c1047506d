/*
 * Image holds an optional URL and an optional aspect ratio. The nullable URL goes through
 * writeString directly. The ratio is preceded by an int flag, because a double slot cannot
 * represent null.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val imageUrl: String?,
    val ratio: Double?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // For example, a ratio of 1.5 writes 1 and then 1.5, while null writes only 0.
        when (ratio) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(ratio)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                return Image(
                    imageUrl = source.readString(),
                    ratio = when (source.readInt()) {
                        // Any nonzero flag reads a double, and only 0 means the ratio is absent.
                        0 -> null
                        else -> source.readDouble()
                    },
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
