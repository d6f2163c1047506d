/*
 * Builds the navigation request that opens the filter screen, packing its three boolean flags into
 * a Bundle under fixed keys that the receiving screen must read by the same names.
 */
package co.jaltavo.app.feature.spinner

import android.os.Bundle
import androidx.navigation.NavDirections

class SpinnerFilterDirections private constructor() {
    data class OpenFilter(
        val showSortBySection: Boolean = true,
        val isSpinnerMode: Boolean = false,
        val resetFilters: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.open_filter
        override val arguments: Bundle
            get() {
                val bundle = android.os.Bundle()
                bundle.putBoolean("showSortBySection", this.showSortBySection)
                bundle.putBoolean("isSpinnerMode", this.isSpinnerMode)
                bundle.putBoolean("resetFilters", this.resetFilters)
                return bundle
            }
    }

    companion object {
        /**
         * Always hides the sort-by section and turns on spinner mode; only resetFilters is left to
         * the caller.
         */
        fun openFilter(resetFilters: Boolean): NavDirections = OpenFilter(false, true, resetFilters)
    }
}
