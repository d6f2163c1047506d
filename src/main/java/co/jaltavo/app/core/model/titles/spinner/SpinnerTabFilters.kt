package co.jaltavo.app.core.model.titles.spinner

/**
 * Values of the spinner's `tab_filter` query, sent by name.
 */
enum class SpinnerTabFilters {
    TAB_FREE,
    TAB_IN_THEATERS,
    TAB_PAID,
}
