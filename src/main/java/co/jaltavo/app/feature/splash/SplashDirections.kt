/*
 * Supplies the navigation action that opens the country dialog with a Country argument. The
 * arguments Bundle is rebuilt on every access and stores the country under the key "country": as a
 * Parcelable if Country implements it, otherwise as a Serializable. If Country is neither, reading
 * arguments throws UnsupportedOperationException.
 */
package co.jaltavo.app.feature.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.common.Country
import java.io.Serializable

class SplashDirections private constructor() {

    data class OpenCountryDialog(
        val country: Country
    ) : NavDirections {

        override val actionId: Int =
            R.id.openCountryDialog

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Country::class.java)) {
                    putParcelable("country", country as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Country::class.java)) {
                    putSerializable("country", country as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        "${Country::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object
}
