package co.jaltavo.app.core.model.share

/**
 * The share buttons of the share screens: each opens its target with the content's share link.
 */
enum class ShareOption {
    MESSAGES,
    TWITTER,
    COPY_LINK,
    SNAPCHAT,
    MORE_OPTIONS,
}
