/*
 * Reads the required categories string from a navigation argument Bundle, and throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopTitlesFragmentArgs(
    val categories: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopTitlesFragmentArgs {
            bundle.classLoader = TopTitlesFragmentArgs::class.java.classLoader
            val __categories : String?
            if (bundle.containsKey("categories")) {
                __categories = bundle.getString("categories")
                // getString also returns null when the key holds a value that is not a String, so
                // that case fails here too.
                if (__categories == null) {
                    throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
            }
            return TopTitlesFragmentArgs(__categories)
        }
    }
}
