/*
 * Holds the navigation arguments for the countries bottom sheet and rebuilds them from a Bundle.
 * fromBundle requires a non-null origin and treats country as optional, falling back to null when
 * its key is absent. Before casting each value, it checks that the target type implements
 * Parcelable or Serializable.
 */
package co.jaltavo.feature.country.countries

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import java.io.Serializable

public data class CountriesBottomSheetArgs(
  public val origin: CountryFlowOrigin,
  public val country: Country? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CountriesBottomSheetArgs {
      // The class loader is set before any get, so Parcelable values of this module's classes can
      // be unpacked.
      bundle.classLoader = CountriesBottomSheetArgs::class.java.classLoader
      val __origin : CountryFlowOrigin?
      if (bundle.containsKey("origin")) {
        // The type is fixed, so this check gives the same result on every call; if it fails, the
        // exception is thrown even when a value is present.
        if (Parcelable::class.java.isAssignableFrom(CountryFlowOrigin::class.java) ||
            Serializable::class.java.isAssignableFrom(CountryFlowOrigin::class.java)) {
          __origin = bundle.get("origin") as CountryFlowOrigin?
        } else {
          throw UnsupportedOperationException(CountryFlowOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is, though with
        // a different message.
        if (__origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      val __country : Country?
      if (bundle.containsKey("country")) {
        if (Parcelable::class.java.isAssignableFrom(Country::class.java) ||
            Serializable::class.java.isAssignableFrom(Country::class.java)) {
          __country = bundle.get("country") as Country?
        } else {
          throw UnsupportedOperationException(Country::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike origin, a missing country is accepted and matches the constructor's default.
        __country = null
      }
      return CountriesBottomSheetArgs(__origin, __country)
    }
  }
}
