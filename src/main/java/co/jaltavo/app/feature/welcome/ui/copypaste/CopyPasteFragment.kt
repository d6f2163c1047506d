/*
 * Welcome-flow screen with two buttons: one navigates to the create-account destination, and the
 * other sends a toggle action to the host activity if that activity accepts events. On view
 * creation it turns on Firebase Messaging auto-init and registers a back-press handler that is
 * given this fragment as its listener.
 */
package co.jaltavo.app.feature.welcome.ui.copypaste

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ui.fragment.BackPressHandler
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.extensions.finishHostActivity
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentCopyPasteBinding
import com.google.firebase.messaging.FirebaseMessaging
import app.navigation.EventSink
import app.navigation.FlowAction
import app.ui.view.ViewHelper

class CopyPasteFragment :
    Fragment(R.layout.fragment_copy_paste),
    BackPressHandler.BackPressListener {

    private val binding by viewBinding(FragmentCopyPasteBinding::bind)
    /**
     * Lazy yields one instance, so repeated onViewCreated calls re-add the same observer, which
     * the lifecycle registry ignores instead of duplicating.
     */
    private val _lifecycleObserver by lazy { BackPressHandler(this) }

    /**
     * Back press finishes the host activity rather than popping this screen off the navigation
     * stack.
     */
    override fun onBackPressed() {
        finishHostActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.installListener(view)
        FirebaseMessaging.getInstance().setAutoInitEnabled(true)
        // Registered on the fragment lifecycle, not the view lifecycle, so it outlives a recreated
        // view.
        lifecycle.addObserver(_lifecycleObserver)
        buindbindTolbar()
    }

    private fun buindbindTolbar() {
        // An action-only direction carries no arguments to the next destination.
        ViewClickBinder.bind(binding.buttonLater) {
            findNavController()
                .navigate(
                    ActionOnlyNavDirections(R.id.action_CopyPaste_to_signUpCreateAccount),
                )
        }

        // The as? cast yields null when the host activity is not an EventSink, and the click then
        // does nothing.
        ViewClickBinder.bind(binding.buttonCopyAndPaste) {
            (requireActivity() as? EventSink)?.send(
                FlowAction.ToggleOffAction(true)
            )
        }
    }
}
