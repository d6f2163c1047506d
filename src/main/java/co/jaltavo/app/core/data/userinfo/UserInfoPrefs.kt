/*
 * Holds the PreferencesUtil it was given, exposed publicly as prefs.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.common.local.PreferencesUtil

class UserInfoPrefs(
    val prefs: PreferencesUtil,
) {
    companion object
}
