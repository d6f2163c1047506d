/*
 * User events the app reports: the app opening and a share.
 */
package co.jaltavo.app.core.model.userprofile

enum class UserEventType {
    APP_OPENED,
    SHARE
}
