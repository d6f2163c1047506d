/*
 * Exposes the preferences wrapper and the key for the stored country.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.common.local.PreferencesUtil

class CountryStorage(val prefs: PreferencesUtil) {

    companion object {
        const val KEY_COUNTRY = "countryPrefs"
    }
}
