package co.jaltavo.app

import co.jaltavo.app.core.data.remoteconfig.RemoteConfigManager

/**
 * Start-up work App.onCreate runs once Koin and the Timber tree are in place (J01).
 */
object AppInitializer {
    /**
     * Creates the Remote Config instance with its defaults, so every key reads its default before
     * MainActivity's first fetch on resume.
     */
    fun init() {
        RemoteConfigManager.remoteConfig
    }
}
