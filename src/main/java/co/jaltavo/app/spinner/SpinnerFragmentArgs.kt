/*
 * Holds the spinner screen's navigation argument and rebuilds it from a fragment's argument
 * Bundle.
 */
package co.jaltavo.app.spinner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import java.io.Serializable

data class SpinnerFragmentArgs(
    val params: SpinnerParams,
) : NavArgs {

    companion object {

        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpinnerFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the custom
            // SpinnerParams type.
            bundle.classLoader = SpinnerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // This type check comes before the read, so an unsupported params class fails with
            // UnsupportedOperationException rather than at the cast.
            if (!Parcelable::class.java.isAssignableFrom(SpinnerParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
                throw UnsupportedOperationException(SpinnerParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected, while a value of another type
            // fails the cast with ClassCastException.
            val params = bundle.get("params") as SpinnerParams?
                ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            return SpinnerFragmentArgs(params)
        }
    }
}
