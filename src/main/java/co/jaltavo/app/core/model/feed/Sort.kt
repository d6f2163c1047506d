package co.jaltavo.app.core.model.feed

/**
 * The sort a profile feed is requested with when its filters select none, sent as value.
 */
enum class Sort(val value: String) {
    PINNED_AS_WATCHING_ASC("PINNED_AS_WATCHING_ASC"),
}
