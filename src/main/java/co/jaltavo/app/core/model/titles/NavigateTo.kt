/*
 * NavigateTo describes an optional tab, sub tab and category, and parcels them in that order. Each
 * optional enum is written as an int flag, followed by the constant's name only when the flag is
 * 1. The category string is written directly, since writeString accepts null. createFromParcel
 * mirrors this layout exactly.
 */
package co.jaltavo.app.core.model.titles

import android.os.Parcel
import android.os.Parcelable

data class NavigateTo(
    val tab: TabNavigation?,
    val subTab: SubTabNavigation?,
    val category: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The reader must see the flag before the name, so that a missing tab consumes only one
        // int.
        if (tab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tab.name)
        }
        // For example, tab HOME with a null sub tab writes 1, the tab name, 0, and then the
        // category.
        if (subTab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(subTab.name)
        }
        dest.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateTo> = object : Parcelable.Creator<NavigateTo> {
            override fun createFromParcel(source: Parcel): NavigateTo {
                return NavigateTo(
                    tab = when (source.readInt()) {
                        0 -> null
                        else -> TabNavigation.valueOf(source.readString()!!)
                    },
                    subTab = when (source.readInt()) {
                        0 -> null
                        else -> SubTabNavigation.valueOf(source.readString()!!)
                    },
                    category = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<NavigateTo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
