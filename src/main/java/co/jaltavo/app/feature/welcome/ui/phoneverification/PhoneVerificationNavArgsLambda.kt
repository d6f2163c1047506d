package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the bundle that the navigation arguments are read from, on each call.
 */
class PhoneVerificationNavArgsLambda(
    private val fragment: Fragment,
) : Function0<Bundle> {

    /** Returns the fragment's arguments, failing when it has none. */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
