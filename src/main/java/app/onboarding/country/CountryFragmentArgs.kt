/*
 * Holds the required country navigation argument and rebuilds it from a Bundle. It throws rather
 * than returning when the key is missing, when Country is neither Parcelable nor Serializable, or
 * when the stored value is null.
 */
package app.onboarding.country

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.common.Country
import java.io.Serializable

data class CountryFragmentArgs(
    val country: Country,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryFragmentArgs {
            // Lets the bundle find the Country class when unparcelling it.
            bundle.setClassLoader(CountryFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("country")) {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            } else {
                if (!(Parcelable::class.java.isAssignableFrom(Country::class.java) || Serializable::class.java.isAssignableFrom(Country::class.java))) {
                    throw UnsupportedOperationException(
                        Country::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                } else {
                    // A stored value of another type makes this cast throw ClassCastException
                    // instead of returning.
                    val country = bundle.get("country") as Country?
                    if (country == null) {
                        throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                    }
                    return CountryFragmentArgs(country)
                }
            }
        }
    }
}
