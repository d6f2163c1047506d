/*
 * Builds navigation directions to the streaming providers destination, carrying a single boolean
 * isSignUpFlow argument in the Bundle.
 */
package co.jaltavo.app.feature.filter

import android.os.Bundle
import androidx.navigation.NavDirections

class FilterDirections private constructor() {
    data class OpenStreamingProviders(val isSignUpFlow: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.openStreamingProviders

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read of arguments, holding the flag under the key
                // "isSignUpFlow".
                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }
    }

    companion object {
        fun defaultAction(): NavDirections {
            // Both companion builders produce OpenStreamingProviders with isSignUpFlow false, so
            // their results are equal data class values.
            return OpenStreamingProviders(false)
        }

        /** The streaming provider preset found no cached provider: the providers screen. */
        fun actionToStreamingProviders(): NavDirections = OpenStreamingProviders()
    }
}
