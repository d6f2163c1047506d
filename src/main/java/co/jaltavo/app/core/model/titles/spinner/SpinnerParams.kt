/*
 * Sends a list of titles and their spinner settings through an Android Parcel using hand-written
 * serialization. writeToParcel writes the title count, then each title, then the settings.
 * ParamsCreator reads them back in exactly that order, so the two sides must be changed together.
 */
package co.jaltavo.app.core.model.titles.spinner

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Title

data class SpinnerParams(
    val titles: List<Title>,
    val settings: SpinnerSettings
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(titles.size)
        titles.forEach {
            it.writeToParcel(out, flags)
        }
        settings.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinnerParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<SpinnerParams> {
        override fun createFromParcel(parcel: Parcel): SpinnerParams {
            // The count read first decides how many titles are parsed; a count of zero gives an
            // empty list, never null.
            val size = parcel.readInt()
            val titles = mutableListOf<Title>()
            repeat(size) {
                titles += Title.CREATOR.createFromParcel(parcel)
            }
            val settings = SpinnerSettings.CREATOR.createFromParcel(parcel)
            return SpinnerParams(titles, settings)
        }

        override fun newArray(size: Int): Array<SpinnerParams?> {
            return arrayOfNulls(size)
        }
    }
}
