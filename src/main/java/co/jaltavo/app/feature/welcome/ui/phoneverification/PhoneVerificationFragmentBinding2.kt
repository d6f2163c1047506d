/*
 * Binds an already inflated view to the phone verification layout binding, as a reusable function
 * object.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.view.View
import co.jaltavo.app.feature.welcome.databinding.FragmentPhoneVerificationBinding

internal object PhoneVerificationFragmentBinding2 : (View) -> FragmentPhoneVerificationBinding {
    override fun invoke(view: View): FragmentPhoneVerificationBinding = FragmentPhoneVerificationBinding.bind(view)
}
