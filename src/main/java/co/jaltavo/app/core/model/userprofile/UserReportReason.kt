/*
 * Profile fields a user can be reported for; all four are also ProfileInfoType names.
 */
package co.jaltavo.app.core.model.userprofile

enum class UserReportReason {
    PROFILE_PICTURE,
    DISPLAY_NAME,
    HANDLE,
    BIO
}
