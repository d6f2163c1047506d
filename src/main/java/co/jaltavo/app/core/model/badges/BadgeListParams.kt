/*
 * Carries an optional user handle and an optional badge id that select which badges to list, and
 * passes them through a Parcel as two nullable strings. The secondary constructor never sets a
 * badge id.
 */
package co.jaltavo.app.core.model.badges

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.users.User

data class BadgeListParams(val userHandle: String? = null, val showBadgeId: String? = null) :
    Parcelable {

    // The current user's own badges are listed without a handle
    constructor(user: User) : this(if (user.isCurrentUser) null else user.handle, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeListParams> = object : Parcelable.Creator<BadgeListParams> {
            override fun createFromParcel(parcel: Parcel) = BadgeListParams(
                userHandle = parcel.readString(),
                showBadgeId = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<BadgeListParams>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so no presence flags are
        // needed; createFromParcel must read in this same order.
        dest.writeString(userHandle)
        dest.writeString(showBadgeId)
    }

    override fun describeContents() = 0
}
