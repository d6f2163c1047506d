/*
 * Tracks how many steps are completed and required toward a badge, plus optional minutes left and
 * a next-week-start string, and writes them to a Parcel. Parcel ints cannot hold null, so
 * writeToParcel puts a 0 or 1 flag before minutesLeft, and createFromParcel reads the flag before
 * deciding whether to read the value.
 */
package co.jaltavo.app.core.model.badges

import android.os.Parcel
import android.os.Parcelable

data class BadgeProgress(
    val completed: Int = 0,
    val required: Int = 0,
    val minutesLeft: Int? = null,
    val nextWeekStart: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeProgress> = object : Parcelable.Creator<BadgeProgress> {
            override fun createFromParcel(parcel: Parcel) = BadgeProgress(
                completed = parcel.readInt(),
                required = parcel.readInt(),
                minutesLeft = if (parcel.readInt() == 0) null else parcel.readInt(),
                nextWeekStart = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<BadgeProgress>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completed)
        dest.writeInt(required)
        // For example, minutesLeft = 15 writes 1 and then 15, while null writes only 0, so the
        // next read is nextWeekStart.
        if (minutesLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minutesLeft)
        }
        dest.writeString(nextWeekStart)
    }

    override fun describeContents() = 0
}
