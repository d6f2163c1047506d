/*
 * Attribution holds two lists of users and parcels each one as a count followed by that many
 * users. The attributed list comes first, then the attributing list. createFromParcel reads them
 * back in that order, so the two sides must change together.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.users.User

data class Attribution(
    val attributed: List<User>,
    val attributing: List<User>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Users take a variable number of bytes, so the reader needs this count to know when
            // one list ends and the next begins. An empty list writes only 0.
            writeInt(attributed.size)
            attributed.forEach { user ->
                user.writeToParcel(dest, flags)
            }
            writeInt(attributing.size)
            attributing.forEach { user ->
                user.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribution> = object : Parcelable.Creator<Attribution> {
            override fun createFromParcel(source: Parcel): Attribution {
                return Attribution(
                    attributed = List(source.readInt()) {
                        User.CREATOR.createFromParcel(source)
                    },
                    attributing = List(source.readInt()) {
                        User.CREATOR.createFromParcel(source)
                    },
                )
            }

            override fun newArray(size: Int): Array<Attribution?> {
                return arrayOfNulls(size)
            }
        }
    }
}
