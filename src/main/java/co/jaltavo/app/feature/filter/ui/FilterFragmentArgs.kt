/*
 * Holds the filter screen's three navigation flags and rebuilds them from a Bundle. Each missing
 * key reads as false, the same as the constructor defaults.
 */
package co.jaltavo.app.feature.filter.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterFragmentArgs(
    val showSortBySection: Boolean = false,
    val isSpinnerMode: Boolean = false,
    val resetFilters: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            bundle.setClassLoader(FilterFragmentArgs::class.java.classLoader)
            // For example, a bundle holding only isSpinnerMode=true gives
            // FilterFragmentArgs(false, true, false).
            val showSortBySection =
                if (bundle.containsKey("showSortBySection")) bundle.getBoolean("showSortBySection") else false
            val isSpinnerMode = if (bundle.containsKey("isSpinnerMode")) bundle.getBoolean("isSpinnerMode") else false
            val resetFilters = if (bundle.containsKey("resetFilters")) bundle.getBoolean("resetFilters") else false
            return FilterFragmentArgs(showSortBySection, isSpinnerMode, resetFilters)
        }
    }
}
