/*
 * Exposes the preferences wrapper and the key for the JSON-encoded provider list.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.common.local.PreferencesUtil

class StreamingProvidersStorage(val prefs: PreferencesUtil) {

    companion object {
        const val KEY_PROVIDERS = "streaming_providers"
    }
}
