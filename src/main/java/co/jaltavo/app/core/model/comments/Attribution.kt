/*
 * Pairs a count of attributions with an optional AttributionUser and writes both to a Parcel. The
 * count goes first, then a 0 or 1 flag. Only when the flag is 1 is the user written, and later
 * read back by AttributionUser.CREATOR.
 */
package co.jaltavo.app.core.model.comments

import android.os.Parcel
import android.os.Parcelable

data class Attribution(val attributingCount: Int = 0, val attributedUser: AttributionUser?) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribution> = object : Parcelable.Creator<Attribution> {
            // The default of 0 for attributingCount applies only in code; a parcel always supplies
            // the count.
            override fun createFromParcel(parcel: Parcel) = Attribution(
                attributingCount = parcel.readInt(),
                attributedUser = if (parcel.readInt() == 0) null else AttributionUser.CREATOR.createFromParcel(
                    parcel
                )
            )

            override fun newArray(size: Int) = arrayOfNulls<Attribution>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attributingCount)
        if (attributedUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attributedUser.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
}
