package co.jaltavo.app.core.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Firebase Remote Config as the app reads it: callers fetch and activate on demand; until a fetch
 * succeeds (or offline) every key reads its default, an empty value.
 */
object RemoteConfigManager {

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(RemoteConfigKeys.entries.associate { it.key to it.defaultValue })
        }
    }

    enum class RemoteConfigKeys(val key: String, val defaultValue: String) {
        PROMOTIONS_TITLE_DETAIL("PROMOTIONS_TITLE_DETAIL", """{"promotions":[]}"""),
    }
}
