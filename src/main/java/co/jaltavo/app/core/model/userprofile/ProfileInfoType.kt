/*
 * Profile fields an update names as changed, for example DISPLAY_NAME and PROFILE_PICTURE.
 */
package co.jaltavo.app.core.model.userprofile

enum class ProfileInfoType {
    PROFILE_PICTURE,
    DISPLAY_NAME,
    HANDLE,
    PHONE_NUMBER,
    EMAIL,
    BIO,
    YEAR_OF_BIRTH,
    GENDER,
}
