/*
 * Holds a parameter name and its value, and writes them to a Parcel as two strings. The nested
 * creator reads them back in the same order.
 */
package co.jaltavo.app.core.model.common

import android.os.Parcel
import android.os.Parcelable

data class AdditionalParameter(
    val parameter: String,
    val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Parameter goes first and value second, and createFromParcel reads them by position, so
        // swapping these two lines would swap the fields.
        parcel.writeString(parameter)
        parcel.writeString(value)
    }

    private class AdditionalParameterCreator : Parcelable.Creator<AdditionalParameter> {
        override fun createFromParcel(parcel: Parcel) =
            AdditionalParameter(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<AdditionalParameter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalParameter> = AdditionalParameterCreator()
    }
}
