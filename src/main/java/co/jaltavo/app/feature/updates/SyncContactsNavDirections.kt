/*
 * Navigation action that opens the contact sync screen and passes isSignUpFlow as a Boolean
 * argument. The companion factory always passes false, so callers that need true construct
 * OpenSyncContacts directly.
 */
package co.jaltavo.app.feature.updates

import android.os.Bundle
import androidx.navigation.NavDirections

class SyncContactsNavDirections private constructor() {
    data class OpenSyncContacts(val isSignUpFlow: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.openSyncContacts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSignUpFlow", this.isSignUpFlow)
                return result
            }
    }

    companion object {
        fun openSyncContacts(): NavDirections = OpenSyncContacts(false)
    }
}
