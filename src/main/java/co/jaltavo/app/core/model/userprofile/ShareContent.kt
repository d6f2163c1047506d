/*
 * What a share concerns: a title, one's own profile, or another user's profile.
 */
package co.jaltavo.app.core.model.userprofile

enum class ShareContent {
    TITLE,
    MY_PROFILE,
    USERS_PROFILE
}
