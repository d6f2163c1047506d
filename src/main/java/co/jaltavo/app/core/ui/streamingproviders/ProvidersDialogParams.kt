/*
 * Carries the provider list and the reporting event builder through a Parcel. writeToParcel writes
 * the item count, each item, then the builder, and CREATOR reads them back in that same order, so
 * both sides must change together.
 */
package co.jaltavo.app.core.ui.streamingproviders

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.StreamingProvider

data class ProvidersDialogParams(val items: List<StreamingProvider>, val eventBuilder: ReportingEventBuilder) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { item ->
            dest.writeParcelable(item, flags)
        }
        dest.writeParcelable(eventBuilder, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProvidersDialogParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(inParcel: Parcel) = ProvidersDialogParams(
            items = arrayListOf<StreamingProvider?>().apply {
                // The count written first decides how many readParcelable calls follow. An empty
                // list writes 0 and reads no items.
                repeat(inParcel.readInt()) {
                    add(inParcel.readParcelable<StreamingProvider>(ProvidersDialogParams::class.java.classLoader))
                }
            } as List<StreamingProvider>,
            eventBuilder = inParcel.readParcelable(ProvidersDialogParams::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<ProvidersDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
