/*
 * Declares a class that cannot be instantiated and has only an empty companion object.
 */
package co.jaltavo.app.feature.search.ui

class SearchNavigation private constructor() {
    companion object
}
