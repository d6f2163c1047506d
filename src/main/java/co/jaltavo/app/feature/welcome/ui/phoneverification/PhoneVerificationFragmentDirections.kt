/*
 * Exposes the single exit from phone verification through the shared welcome graph, with only the
 * phone number set.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import co.jaltavo.app.feature.welcome.WelcomeNavDirections

class PhoneVerificationFragmentDirections private constructor() {
    companion object {
        fun openCreateProfile(phoneNumber: String) = WelcomeNavDirections.openCreateProfile(null, phoneNumber, null)
    }
}
