/*
 * Holds a user's id, handle and display name and writes them to a Parcel as three strings, in that
 * order.
 */
package co.jaltavo.app.core.model.comments

import android.os.Parcel
import android.os.Parcelable

data class AttributionUser(val id: String, val handle: String, val displayName: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributionUser> = object : Parcelable.Creator<AttributionUser> {
            override fun createFromParcel(parcel: Parcel) = AttributionUser(
                id = parcel.readString()!!,
                handle = parcel.readString()!!,
                displayName = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AttributionUser>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(handle)
        dest.writeString(displayName)
    }

    override fun describeContents() = 0
}
