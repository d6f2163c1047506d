package co.jaltavo.app.feature.filter.ui

/**
 * This class cannot be instantiated and its companion declares no navigation actions.
 */
class FilterFragmentDirections private constructor() {

    companion object
}
