/*
 * Carries one page of filter results: optional titles, optional filters, a next-page token and an
 * optional total, written to a Parcel and read back by a private creator. Each nullable list and
 * the total are preceded by a 0/1 presence int, and each list also by its size, so both sides must
 * keep the same order.
 */
package co.jaltavo.app.core.model.common

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Title

data class FilterResultData(
    val titles: List<Title>?,
    val filters: List<Filter>?,
    val nextPageToken: String?,
    val total: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Titles are written as flag, count, then each Title's own parcel data, and the reader
        // uses that count to know how many Title.CREATOR calls to make. For two titles the stream
        // is 1, 2, title, title, and for null it is just 0.
        if (titles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titles.size)
            titles.forEach { title ->
                title.writeToParcel(parcel, flags)
            }
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            filters.forEach { filter ->
                filter.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(nextPageToken)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    private class FilterResultDataCreator : Parcelable.Creator<FilterResultData> {
        override fun createFromParcel(parcel: Parcel): FilterResultData {
            // An empty list writes 1 then 0 and reads back as an empty list, not null, which keeps
            // the two cases apart.
            val titlesPresent = parcel.readInt()
            var titles: List<Title>? = null
            if (titlesPresent != 0) {
                val titlesSize = parcel.readInt()
                titles =
                    ArrayList<Title>(titlesSize).apply {
                        for (i in 0..<titlesSize) {
                            add(Title.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val filtersPresent = parcel.readInt()
            var filters: List<Filter>? = null
            if (filtersPresent != 0) {
                val filtersSize = parcel.readInt()
                filters =
                    ArrayList<Filter>(filtersSize).apply {
                        for (i in 0..<filtersSize) {
                            add(Filter.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
            val nextPageToken = parcel.readString()
            // An Int can't carry null in a parcel, so a separate flag decides between reading the
            // value and leaving total null.
            val total: Int?
            val totalIsPresent = parcel.readInt()

            total =
                if (totalIsPresent != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            return FilterResultData(
                titles = titles,
                filters = filters,
                nextPageToken = nextPageToken,
                total = total,
            )
        }

        override fun newArray(size: Int): Array<FilterResultData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterResultData> = FilterResultDataCreator()
    }
}
