package app.media.metadata

import co.jaltavo.app.core.common.local.PreferencesRepository

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Only stores its two dependencies and declares no behaviour of its own.
 */
internal class PushRegistrar(
    private val preferencesRepository: PreferencesRepository,
    private val firebase: FirebaseMessaging,
)
