/*
 * Describes one onboarding step with an id, text, an order value and an optional suggested
 * Country, and converts it to and from a Parcel. Fields are written and read in the same order. A
 * 0 or 1 int flag comes before the country, which Country's own writeToParcel and CREATOR handle.
 */
package co.jaltavo.app.core.model.clients

import android.os.Parcel
import android.os.Parcelable
import co.jaltavo.app.core.model.common.Country

data class OnboardingStep(
    val id: Int,
    val title: String,
    val description: String,
    val order: Int,
    val suggestedCountry: Country?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingStep> = object : Parcelable.Creator<OnboardingStep> {
            override fun createFromParcel(parcel: Parcel) = OnboardingStep(
                id = parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                order = parcel.readInt(),
                suggestedCountry = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<OnboardingStep>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(order)
        if (suggestedCountry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            suggestedCountry.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
}
