/*
 * Spinner entry points, parcelled as their name and read back with valueOf.
 */
package co.jaltavo.app.core.model.titles.spinner

import android.os.Parcel
import android.os.Parcelable

/** Where the spinner was opened from; parcelled by name. */
enum class SpinnerEntryPoint : Parcelable {
    CUSTOM,
    FILTER,
    MY_QUEUE,
    WATCHED,
    LOVED,
    LIKED,
    MEH,
    DISLIKED,
    FREE_FOR_ME,
    PAID,
    SOON,
    THEATRES;

    override fun describeContents() = 0

    /**
     * Only the name string is written, so createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinnerEntryPoint> = object : Parcelable.Creator<SpinnerEntryPoint> {
            // valueOf throws on a name that no constant has, and !! throws if the string read is
            // null.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SpinnerEntryPoint>(size)
        }
    }
}
