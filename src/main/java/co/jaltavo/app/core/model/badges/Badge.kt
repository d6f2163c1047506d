/*
 * Holds a badge's text, score, image URLs, changeable state and optional progress, and lets it
 * travel through an Android Parcel. writeToParcel writes each field in a fixed order, and CREATOR
 * reads them back in that same order, so both must change together. The nullable progress is
 * preceded by an int flag and is written and read by BadgeProgress's own methods.
 */
package co.jaltavo.app.core.model.badges

import android.os.Parcel
import android.os.Parcelable

data class Badge(
    val id: String,
    val name: String,
    val description: String,
    var state: BadgeState,
    val score: Int,
    val imageUrl: String,
    val lockedImageUrl: String,
    val progress: BadgeProgress?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel) = Badge(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                state = BadgeState.valueOf(parcel.readString()!!),
                score = parcel.readInt(),
                imageUrl = parcel.readString()!!,
                lockedImageUrl = parcel.readString()!!,
                progress = if (parcel.readInt() == 0) null else BadgeProgress.CREATOR.createFromParcel(
                    parcel
                )
            )

            override fun newArray(size: Int) = arrayOfNulls<Badge>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(state.name)
        dest.writeInt(score)
        dest.writeString(imageUrl)
        dest.writeString(lockedImageUrl)
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
}
