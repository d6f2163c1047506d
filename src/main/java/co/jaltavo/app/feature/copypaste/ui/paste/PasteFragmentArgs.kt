/*
 * Holds the screen's one navigation argument and rebuilds it from a Bundle. A missing key gives
 * false, the same as the constructor default, so cancel then falls back to navigateUp.
 */
package co.jaltavo.app.feature.copypaste.ui.paste

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PasteFragmentArgs(
    public val navigateToOnboardingDone: Boolean = false,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PasteFragmentArgs {
            bundle.setClassLoader(PasteFragmentArgs::class.java.classLoader)
            val __navigateToOnboardingDone : Boolean
            if (bundle.containsKey("navigateToOnboardingDone")) {
                __navigateToOnboardingDone = bundle.getBoolean("navigateToOnboardingDone")
            } else {
                __navigateToOnboardingDone = false
            }
            return PasteFragmentArgs(__navigateToOnboardingDone)
        }
    }
}
