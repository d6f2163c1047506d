/*
 * Exposes a single PreferencesUtil instance; its companion object declares no members.
 */
package app.prefs.store

import co.jaltavo.app.core.common.local.PreferencesUtil

class PreferencesHolder(val prefs: PreferencesUtil) {
    companion object
}
