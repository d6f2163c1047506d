/*
 * RoomCode wraps one room code string in a Parcelable. The parcel holds only that string, and
 * CREATOR rebuilds the object from it.
 */
package co.jaltavo.app.core.model.swipewithfriends

import android.os.Parcel
import android.os.Parcelable

data class RoomCode(
    val roomCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(roomCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomCode> = object : Parcelable.Creator<RoomCode> {
            override fun createFromParcel(source: Parcel): RoomCode {
                // The !! throws if the parcel holds a null string. writeToParcel never writes
                // null, because roomCode is non-null.
                return RoomCode(roomCode = source.readString()!!)
            }

            override fun newArray(size: Int): Array<RoomCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
