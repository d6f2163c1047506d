/*
 * Defines a Parcelable title tag that is written and restored field by field in one fixed order.
 * writeToParcel precedes each nullable non-string field with a presence int: 1 followed by the
 * value, or 0 alone. CREATOR reads back the same sequence. Strings go through writeString and
 * readString, which carry null themselves, so they need no flag. Enum values travel by their name.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class TitleTag(
    val position: Int?,
    val category: String?,
    val navigateTo: NavigateTo?,
    val title: String?,
    val backgroundColorHex: String?,
    val imageName: String?,
    val imageUrl: String?,
    val isImageAnimated: Boolean,
    val displayPriority: List<DisplayPriority>?,
    val isStreamingProvider: Boolean,
    val reaction: Reaction?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleTag> = object : Parcelable.Creator<TitleTag> {
            // Reads must follow writeToParcel's order exactly, because a skipped or extra readInt
            // would shift every field decoded after it.
            override fun createFromParcel(parcel: Parcel) = TitleTag(
                position = if (parcel.readInt() == 0) null else parcel.readInt(),
                category = parcel.readString(),
                navigateTo = if (parcel.readInt() == 0) null else NavigateTo.CREATOR.createFromParcel(parcel),
                title = parcel.readString(),
                backgroundColorHex = parcel.readString(),
                imageName = parcel.readString(),
                imageUrl = parcel.readString(),
                isImageAnimated = parcel.readInt() != 0,
                displayPriority = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<DisplayPriority>(size).apply {
                        // Each name is turned back into a constant with valueOf, which throws
                        // IllegalArgumentException if the name does not match a DisplayPriority
                        // constant.
                        repeat(size) { add(DisplayPriority.valueOf(parcel.readString()!!)) }
                    }
                },
                isStreamingProvider = parcel.readInt() != 0,
                reaction = if (parcel.readInt() != 0) Reaction.valueOf(parcel.readString()!!) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<TitleTag>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, position 5 writes 1 then 5, while null writes only 0, so the reader makes
        // its second readInt only when the flag is nonzero.
        position?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(category)
        // NavigateTo writes its own fields inline after the flag, and createFromParcel decodes
        // them with NavigateTo.CREATOR at this same point.
        navigateTo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(title)
        dest.writeString(backgroundColorHex)
        dest.writeString(imageName)
        dest.writeString(imageUrl)
        dest.writeInt(if (isImageAnimated) 1 else 0)
        // The list is written as a flag, then its size, then one name per element; an empty list
        // writes 1, 0 and comes back as an empty list rather than null.
        displayPriority?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (displayPriority in it) {
                dest.writeString(displayPriority.name)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(if (isStreamingProvider) 1 else 0)
        reaction?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0
}
