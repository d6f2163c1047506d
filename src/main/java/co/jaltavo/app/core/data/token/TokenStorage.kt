/*
 * Wraps a publicly exposed PreferencesUtil; the class itself defines no storage operations.
 */
package co.jaltavo.app.core.data.token

import co.jaltavo.app.core.common.local.PreferencesUtil

class TokenStorage(
    val preferences: PreferencesUtil
) {
    companion object
}
