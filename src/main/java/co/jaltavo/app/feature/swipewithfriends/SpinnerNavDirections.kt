/*
 * Builds the navigation action that opens the spinner destination, carrying one SpinnerParams
 * under the "params" key. Callers get it through openSpinner, and the navigation component reads
 * actionId and arguments when it navigates.
 */
package co.jaltavo.app.feature.swipewithfriends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import java.io.Serializable

class SpinnerNavDirections private constructor() {
    data class OpenSpinner(val params: SpinnerParams) : NavDirections {
        override val actionId: Int
            get() = R.id.openSpinner

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not on the runtime value, so the same branch
                // runs every time; if SpinnerParams is neither Parcelable nor Serializable,
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SpinnerParams::class.java)) {
                        throw UnsupportedOperationException(SpinnerParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("params", this.params as Serializable)
                }

                return result
            }
    }

    companion object {
        fun openSpinner(params: SpinnerParams): NavDirections = OpenSpinner(params = params)
    }
}
