/*
 * Shows the sign-up completion screen. When the view is created it installs a listener on the root
 * view, registers a back-press observer on the fragment lifecycle, calls the vibrate extension,
 * binds the start button and loads the logo. Both a back press and the start button finish the
 * host activity, the button through SignUpDoneLambda.
 */
package co.jaltavo.app.feature.welcome.ui.signupdone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.finishHostActivity
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignUpDoneBinding
import ui.fragment.BackPressHandler
import app.ui.view.ViewHelper

class SignUpDoneFragment : Fragment(R.layout.fragment_sign_up_done), BackPressHandler.BackPressListener {
    private val binding: FragmentSignUpDoneBinding by viewBinding(FragmentSignUpDoneBinding::bind)
    private val lifecycleObserver: BackPressHandler by lazy { BackPressHandler(this) }

    override fun onBackPressed() {
        finishHostActivity()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        ViewHelper.installListener(view)
        lifecycle.addObserver(lifecycleObserver)
        // The safe call skips the vibrate call when the fragment has no context.
        context?.vibrate(25L, 10)
        with(binding) {
            // A tap is handled by SignUpDoneLambda, which finishes the host activity.
            buttonStartYourQueue.bind(SignUpDoneLambda(this@SignUpDoneFragment))
            queueLogo.loadResourceImage(co.jaltavo.app.core.ui.R.drawable.ic_queue_logo)
        }
    }
}
