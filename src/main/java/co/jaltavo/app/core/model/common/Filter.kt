/*
 * Describes one selectable filter option and writes it to a Parcel field by field, and a private
 * creator reads the same fields back by position. Enums go as their names, booleans as 0/1 ints,
 * the optional AdditionalParameter behind a presence flag and the two id lists as string lists, so
 * writeToParcel and createFromParcel must be changed together.
 */
package co.jaltavo.app.core.model.common

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val id: String?,
    val parentValue: String? = null,
    val value: String? = null,
    val type: FilterType,
    val name: String? = null,
    val enabled: Boolean = true,
    val defaultSelection: Boolean = false,
    val singleSelection: Boolean = false,
    val position: Int = 0,
    val imageUrl: String? = null,
    val selectedImageUrl: String? = null,
    val flag: Flag = Flag.NONE,
    var isSelected: Boolean = false,
    val isParent: Boolean = false,
    val additionalParameter: AdditionalParameter? = null,
    val image: String? = null,
    val deselectingIds: List<String> = mutableListOf(),
    val selectedIds: List<String> = mutableListOf(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(parentValue)
        parcel.writeString(value)
        // Enums are written by name. On read, valueOf throws IllegalArgumentException if the name
        // no longer matches a FilterType constant, so renaming a constant breaks reading parcels
        // written with the old name.
        parcel.writeString(type.name)
        parcel.writeString(name)
        // Booleans become 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (defaultSelection) 1 else 0)
        parcel.writeInt(if (singleSelection) 1 else 0)
        parcel.writeInt(position)
        parcel.writeString(imageUrl)
        parcel.writeString(selectedImageUrl)
        parcel.writeString(flag.name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isParent) 1 else 0)
        // A leading 0 or 1 marks whether the nested parameter follows, because its own strings are
        // written inline with no null marker of their own.
        if (additionalParameter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalParameter.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        parcel.writeStringList(deselectingIds)
        parcel.writeStringList(selectedIds)
    }

    private class FilterCreator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            val id = parcel.readString()
            val parentValue: String? = parcel.readString()
            val value = parcel.readString()
            val type = FilterType.valueOf(parcel.readString()!!)
            val name = parcel.readString()
            val enabled = parcel.readInt() != 0
            // This value is read into defaultValue but passed by position as the defaultSelection
            // argument.
            val defaultValue = parcel.readInt() != 0
            val singleSelection = parcel.readInt() != 0
            val position = parcel.readInt()
            val imageUrl = parcel.readString()
            val selectedImageUrl = parcel.readString()
            val flag = Flag.valueOf(parcel.readString()!!)
            val isSelected = parcel.readInt() != 0
            val isParent = parcel.readInt() != 0
            val additionalParameter: AdditionalParameter? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AdditionalParameter.CREATOR.createFromParcel(parcel)
                }
            val image = parcel.readString()
            // createStringArrayList returns null only when a null list was written, and
            // writeStringList here always gets a non-null list. The result is a new ArrayList even
            // if the original list was read-only.
            val deselectingIds = parcel.createStringArrayList()!!
            val selectedIds = parcel.createStringArrayList()!!

            return Filter(
                id,
                parentValue,
                value,
                type,
                name,
                enabled,
                defaultValue,
                singleSelection,
                position,
                imageUrl,
                selectedImageUrl,
                flag,
                isSelected,
                isParent,
                additionalParameter,
                image,
                deselectingIds,
                selectedIds,
            )
        }

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = FilterCreator()
    }
}
