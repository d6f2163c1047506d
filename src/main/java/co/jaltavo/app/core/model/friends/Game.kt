package co.jaltavo.app.core.model.friends

/**
 * A game of the friends tab, as read from the games asset, with its art as resource ids.
 */
data class Game(
    val id: Id,
    val imageRes: Int,
    val backgroundRes: Int,
    val iconRes: Int,
    val animationRawRes: Int?,
    val type: Type,
    val title: String,
    val info: String,
    val minPlayerCount: Int,
    val maxPlayerCount: Int,
    val signUpLink: String?,
    val steps: List<Step>?,
    val listButtonTitle: String,
    val detailsButtonTitle: String?
) {
    enum class Id {
        SWIPE_TOGETHER,
        SPINNER,
        WATCH_CLUB
    }

    enum class Type {
        COOPERATIVE,
        COMPETITIVE,
        RELAXING
    }
}
