/*
 * Returns the fragment it was built with on every invocation.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import androidx.fragment.app.Fragment

class PhoneVerificationFragmentOwnerLambda(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment

}
