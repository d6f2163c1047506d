/*
 * Holds a country name and code, and writes them to a Parcel as two strings. The private creator
 * reads them back in the same order.
 */
package co.jaltavo.app.core.model.common

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val name: String,
    val code: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    private class CountryCreator : Parcelable.Creator<Country> {
        /**
         * Both reads use !!, so a parcel that holds a null string at either position throws
         * NullPointerException instead of building a Country.
         */
        override fun createFromParcel(parcel: Parcel) =
            Country(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }
}
