/*
 * Carries the version name and code shown on the legal screen and rebuilds them from a navigation
 * Bundle, failing fast on missing or null values.
 */
package co.jaltavo.app.feature.settings.ui.legal

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalFragmentArgs(
    val versionName: String,
    val versionCode: Int,
) : NavArgs {

    companion object {
        // Looked up by name when the arguments are read through navArgs().
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalFragmentArgs {
            bundle.setClassLoader(LegalFragmentArgs::class.java.classLoader)
            // If both keys are missing, the error names versionName, because it is checked first.
            if (!bundle.containsKey("versionName")) {
                throw IllegalArgumentException("Required argument \"versionName\" is missing and does not have an android:defaultValue")
            }
            val versionName = bundle.getString("versionName")
                ?: throw IllegalArgumentException("Argument \"versionName\" is marked as non-null but was passed a null value.")
            // Checked first because getInt returns 0 for an absent key, which would otherwise pass
            // as a real version code.
            if (!bundle.containsKey("versionCode")) {
                throw IllegalArgumentException("Required argument \"versionCode\" is missing and does not have an android:defaultValue")
            }
            val versionCode = bundle.getInt("versionCode")
            return LegalFragmentArgs(versionName, versionCode)
        }
    }
}
