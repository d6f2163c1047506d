/*
 * What a share is about: a title, a comment, a user, or oneself.
 */
package co.jaltavo.app.core.model.share

enum class ShareType {
    TITLE,
    COMMENT,
    USER,
    ME,
}
