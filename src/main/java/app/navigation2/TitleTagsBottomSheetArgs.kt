/*
 * Carries the string array that a bottom sheet receives as its navigation argument, rebuilt from a
 * Bundle by fromBundle, which throws instead of returning partial arguments.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TitleTagsBottomSheetArgs(
    val params: Array<String>,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TitleTagsBottomSheetArgs {
            bundle.classLoader = TitleTagsBottomSheetArgs::class.java.classLoader
            val __params : Array<String>?
            if (bundle.containsKey("params")) {
                __params = bundle.getStringArray("params")
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return TitleTagsBottomSheetArgs(params = __params)
        }
    }
}
