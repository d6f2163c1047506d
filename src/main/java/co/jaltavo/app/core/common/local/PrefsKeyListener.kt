package co.jaltavo.app.core.common.local

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

internal class PrefsKeyListener(
    private val key: String,
    private val preferences: PreferencesUtil,
    private val defaultValue: Int,
    private val channel: ProducerScope<Int>,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Sends the current value of [key] to the channel whenever that key changes.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // The callback fires for every key in the file, so changes to other keys are ignored.
        if (key == changedKey) {
            // trySend never suspends the callback. If the channel is closed or full, the value is
            // dropped.
            channel.trySend(preferences.prefs.getInt(key, defaultValue))
        }
    }
}
