package co.jaltavo.app.core.model.remoteconfig

/**
 * Ids of the contents of a Remote Config promotion.
 */
enum class PromotionContentId(val id: String) {
    STREAMER("streamer"),
    TOOLTIP("tooltip"),
    BANNER("banner"),
    DISCLAIMER("disclaimer"),
}
