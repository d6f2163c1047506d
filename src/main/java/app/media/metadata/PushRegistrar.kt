/*
 * Holds a preferences helper and a Firebase messaging instance; defines no behaviour.
 */
package app.media.metadata

import co.jaltavo.app.core.common.local.PreferencesUtil

import com.google.firebase.messaging.FirebaseMessaging

class PushRegistrar(
    val preferences: PreferencesUtil,
    val firebaseMessaging: FirebaseMessaging,
)
