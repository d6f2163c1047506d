package co.jaltavo.app.feature.filter.ui

import androidx.navigation.NavDirections
import co.jaltavo.app.feature.filter.FilterDirections

/**
 * This class cannot be instantiated and its companion declares no navigation actions.
 */
class FilterFragmentDirections private constructor() {

    companion object {
        /** My Default: the streaming providers screen, where the default providers are chosen. */
        fun defaultAction(): NavDirections = FilterDirections.defaultAction()
    }
}
