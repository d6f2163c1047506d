/*
 * Exposes an injected PreferencesUtil as storage and adds no behaviour of its own.
 */
package co.jaltavo.app.core.data.push

import co.jaltavo.app.core.common.local.PreferencesUtil
import javax.inject.Inject

class PushPrefs @Inject internal constructor(
    val storage: PreferencesUtil
) {

    private companion object {

    }
}
