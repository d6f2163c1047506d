/*
 * Parcels a comment with its spoiler flag and optional author. Spoiler is written as 1 or 0, the
 * comment through writeString, and the user behind a 0/1 presence flag. TopCommentCreator reads
 * the same three values back in the same order.
 */
package co.jaltavo.app.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.users.User

data class TopComment(
    val spoiler: Boolean,
    val comment: String?,
    val user: User?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (spoiler) 1 else 0)
        parcel.writeString(comment)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class TopCommentCreator : Parcelable.Creator<TopComment> {
        /**
         * Kotlin evaluates the arguments left to right, which matches the write order. A 0 flag
         * skips User.CREATOR entirely, and any nonzero first int becomes spoiler = true.
         */
        override fun createFromParcel(parcel: Parcel): TopComment {
            return TopComment(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<TopComment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopComment> = TopCommentCreator()
    }
}
