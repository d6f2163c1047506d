/*
 * Apps a share can go to, with OTHER for the rest.
 */
package co.jaltavo.app.core.model.userprofile

enum class ShareTarget {
    SNAPCHAT,
    INSTAGRAM,
    TWITTER,
    FACEBOOK,
    OTHER
}
