/*
 * Holds a queue score and a watch streak count, and writes them to and reads them from an Android
 * Parcel by hand.
 */
package co.jaltavo.app.core.model.activities

import android.os.Parcel
import android.os.Parcelable

data class Stats(
    val queueScore: Int,
    val watchStreakCount: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(queueScore)
        dest.writeInt(watchStreakCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stats> {
        override fun createFromParcel(parcel: Parcel): Stats {
            // The reads must follow the order that writeToParcel uses: the queue score comes
            // first, then the streak count.
            return Stats(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Stats?> {
            return arrayOfNulls(size)
        }
    }
}
