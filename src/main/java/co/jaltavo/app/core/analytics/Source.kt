package co.jaltavo.app.core.analytics

/**
 * What part of a card an event came from; value is sent as the source param.
 */
enum class Source(val value: String) {
    IMAGE("image"),
}
