package co.jaltavo.app.core.domain.titles

/**
 * Source of a top-titles list, sent as the load_from query of titles/top.
 */
enum class LoadFrom(val value: String) {
    HOT_NEW_RELEASES("HOT_NEW_RELEASES"),
    HOT_COMING_SOON("HOT_COMING_SOON"),
    IN_THEATERS("IN_THEATERS"),
}
