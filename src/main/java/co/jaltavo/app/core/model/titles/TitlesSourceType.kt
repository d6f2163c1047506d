package co.jaltavo.app.core.model.titles

/**
 * Which list of titles a paged loader serves.
 */
enum class TitlesSourceType {
    TRENDING,
    NEW_RELEASES,
    UPCOMING,
    SEARCH,
}
