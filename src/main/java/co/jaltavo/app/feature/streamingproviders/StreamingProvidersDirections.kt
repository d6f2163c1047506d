/*
 * Holds the navigation directions that leave the streaming-providers screens; actionOpenSoloSwipe
 * always yields OpenSoloSwipe with isSignUpFlow set to true.
 */
package co.jaltavo.app.feature.streamingproviders

import android.os.Bundle
import androidx.navigation.NavDirections

class StreamingProvidersDirections private constructor() {

    data class OpenSoloSwipe(val isSignUpFlow: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_open_solo_swipe
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isSignUpFlow", isSignUpFlow)
            }
    }

    companion object {
        fun actionOpenSoloSwipe(): NavDirections {
            return OpenSoloSwipe(true)
        }
    }
}
