/*
 * Carries a title id and an optional Reaction between screens as a Parcelable, writing and reading
 * its fields by hand in one fixed order.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Reaction

data class SimilarTitleAction(
    val titleId: String,
    val reaction: Reaction?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleId)
        // A 0 or 1 marker comes before the reaction so that null survives the round trip, e.g.
        // ("t1", null) writes "t1" then 0, while a reaction writes 1 then its enum name.
        if (reaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(reaction.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarTitleAction> = object : Parcelable.Creator<SimilarTitleAction> {
            override fun createFromParcel(source: Parcel): SimilarTitleAction {
                // Reads must follow the write order exactly; a name that Reaction doesn't know
                // makes valueOf throw.
                return SimilarTitleAction(
                    source.readString()!!,
                    if (source.readInt() == 0) null else Reaction.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SimilarTitleAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
