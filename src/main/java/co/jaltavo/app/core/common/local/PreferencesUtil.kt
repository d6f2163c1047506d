/*
 * Wraps SharedPreferences with a flow of the push counter plus string writes, which use apply and
 * so are queued rather than committed before returning.
 */
package co.jaltavo.app.core.common.local

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json

class PreferencesUtil(
    internal val json: Json,
    internal val prefs: SharedPreferences,
) {

    fun observeInt(): Flow<Int> {
        val key = "push_counter"
        val defaultValue = 0
        // Each collector registers its own listener, and awaitClose unregisters it when collection
        // stops.
        return callbackFlow {
            val listener = PrefsKeyListener(key, this@PreferencesUtil, defaultValue, this)
            prefs.registerOnSharedPreferenceChangeListener(listener)
            awaitClose {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.onStart {
            // Emits the stored value first, 0 if unset, because the listener fires only on later
            // changes.
            emit(prefs.getInt(key, defaultValue))
        }
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    // A null value removes the key instead of storing it.
    fun putString(key: String, value: String?) {
        if (value == null) {
            remove(key)
            return
        }
        prefs.edit().putString(key, value).apply()
    }
}
