/*
 * Click handler for the start button that finishes the fragment's host activity, as a back press
 * does.
 */
package co.jaltavo.app.feature.welcome.ui.signupdone

import android.view.View
import co.jaltavo.app.core.ui.extensions.finishHostActivity

class SignUpDoneLambda(val fragment: SignUpDoneFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.finishHostActivity()
    }
}
