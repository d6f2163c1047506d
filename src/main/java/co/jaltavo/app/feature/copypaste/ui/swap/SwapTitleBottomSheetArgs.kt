/*
 * Holds the sheet's navigation arguments and rebuilds them from a Bundle in which every argument
 * is required. fromBundle throws IllegalArgumentException if a key is absent, or if titleId or
 * query is stored as null.
 */
package co.jaltavo.app.feature.copypaste.ui.swap

import android.os.Bundle
import androidx.navigation.NavArgs

data class SwapTitleBottomSheetArgs(
    val itemId: Long,
    val titleId: String,
    val query: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SwapTitleBottomSheetArgs {
            // Sets the class loader before reading so the bundle's contents unparcel with this
            // class's loader.
            bundle.classLoader = SwapTitleBottomSheetArgs::class.java.classLoader
            val __itemId: Long
            // The key check is needed because getLong returns 0 for a missing key, which would
            // otherwise pass silently as an item id.
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __titleId : String?
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getString("titleId")
                // A present key can still map to null, so the string is checked separately.
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            return SwapTitleBottomSheetArgs(__itemId, __titleId, __query)
        }
    }
}
