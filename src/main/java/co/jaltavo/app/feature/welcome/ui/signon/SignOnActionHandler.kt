/*
 * Runs one of the sign-on screen's actions, chosen by id when the handler is invoked; no branch
 * reads the argument. The Google, Snap and email actions record an analytics event under the
 * fragment's namespace before acting. Each branch then works through the fragment's handlers, its
 * navigation or its hosting activity.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import welcome.deeplink.WelcomeActivityArgs
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.navigation.EventSink
import app.navigation.FlowAction
import kotlinx.coroutines.launch

/**
 * Click and event callbacks of [BaseSignOnFragment]; [id] selects which callback this instance runs.
 */
internal class SignOnActionHandler(
  val fragment: BaseSignOnFragment,
  val id: Int
) : (Any?) -> Unit {

  override fun invoke(o: Any?) {
    when (id) {
      0 -> {
        AnalyticsTracker.track(ReportingEvent(fragment.analyticsNamespace, AnalyticsEvent.GOOGLE))
        // If a Google account is already signed in, it is signed out in the fragment's lifecycle
        // scope instead of starting a new sign-in.
        if (GoogleSignIn.getLastSignedInAccount(fragment.requireContext()) != null) {
          fragment.lifecycleScope.launch {
            fragment.googleSignInHandler.signOut()
          }
        } else {
          // 45067 is the request code of the Google sign-in result
          fragment.startActivityForResult(fragment.googleSignInHandler.signInIntent, 45067)
        }
      }
      1 -> {
        // Missing arguments give a null deeplink action. A host that is not an EventSink gets no
        // event, but the activity is finished either way.
        val args = fragment.arguments?.let { WelcomeActivityArgs.fromBundle(it) }
        val eventSink = fragment.requireActivity() as? EventSink
        eventSink?.send(FlowAction.DeeplinkFlowAction(args?.deeplinkAction))
        fragment.activity?.finish()
      }
      2 -> {
        fragment.onPhoneClick()
      }
      3 -> {
        AnalyticsTracker.track(ReportingEvent(fragment.analyticsNamespace, AnalyticsEvent.SNAP))
        val snapLoginHandler = fragment.snapLoginHandler
        // With a stored Snap token, the login continues at once; otherwise the token manager
        // starts the login flow.
        if (snapLoginHandler.tokenManager.isLoggedIn()) {
          snapLoginHandler.continueWithToken()
        } else {
          snapLoginHandler.tokenManager.startLogin()
        }
      }
      4 -> {
        // Navigation is tried only while the fragment is added; otherwise the tap does nothing.
        val controller = if (fragment.isAdded) fragment.findNavController() else null
        controller?.navigate(2131362719, null, null)
      }
      5 -> {
        AnalyticsTracker.track(ReportingEvent(fragment.analyticsNamespace, AnalyticsEvent.EMAIL))
        fragment.onEmailClick()
      }
      else -> {
        // Every id other than 0 to 5 lands here.
        fragment.onSkipClick()
      }
    }
  }
}
