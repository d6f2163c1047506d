/*
 * Reads the autoplay setting from preferences; when the key has never been written, autoplay
 * counts as enabled.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.common.local.PreferencesUtil
import settings.VideoAutoplayProvider

class VideoAutoplayStorage(val prefs: PreferencesUtil) : VideoAutoplayProvider {

    override fun isAutoplayEnabled(): Boolean = prefs.prefs.getBoolean(KEY_VIDEO_AUTOPLAY, true)

    companion object {
        const val KEY_VIDEO_AUTOPLAY = "videoAutoplayPrefs"
    }
}
