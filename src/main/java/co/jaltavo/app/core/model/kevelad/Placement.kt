package co.jaltavo.app.core.model.kevelad

/**
 * Where an ad is shown. The name, upper-cased, is the placement name carried in an ad's custom
 * data and the div name of a decision request.
 */
enum class Placement {
    SPLASH,
    TITLE_LIST_PAGE,
    TITLE_LIST_PAGE_FOOTER,
    SEARCH_PAGE,
    SERACH_PAGE,
    WATCH_GUIDE_LIST,
    WATCH_GUIDE_LIST_TWO,
    WATCH_GUIDE_LIST_THREE,
    WATCH_GUIDE_LIST_FOUR,
    FRIENDS_PAGE,
    UNKNOWN,
}
