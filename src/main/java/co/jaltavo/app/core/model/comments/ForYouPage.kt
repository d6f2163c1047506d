package co.jaltavo.app.core.model.comments

/**
 * The two pages of the For You feed: posts of the people followed (and one's own), and the
 * community's.
 */
enum class ForYouPage {
    FOLLOWING,
    COMMUNITY,
}
