/*
 * Base screen for signing on with Snapchat, Google, phone or email, where subclasses supply the
 * buttons, containers, analytics names and sign-in callbacks. Clicks are bound in onViewCreated:
 * phone and email clicks go to the view model's flows, while Snapchat and Google clicks start the
 * provider's login. Token listeners send the obtained token or code to the view model through
 * launchRequest. Google results come back through onActivityResult under the same request code
 * used to start the sign-in. The profile-loaded event then calls onSignInSucceeded.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import analytics.ScreenViewObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.analytics.AnalyticsExtra
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTrace
import co.jaltavo.app.core.analytics.dispatchStartTraceEvent
import co.jaltavo.app.core.data.token.GoogleSignInHandler
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.showSnackbar
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseSignOnFragment(layoutId: Int) : BaseFragment2(layoutId) {

    /**
     * Koin's inject is lazy, so the handler is created on first access, after the listener fields
     * declared below are set; that first access must come after attach because requireActivity is
     * called then.
     */
    private val googleTokenProvider: GoogleSignInHandler by inject { parametersOf(requireActivity(), googleTokenListener) }

    private val sessionTokenProvider: SnapLoginHandler by inject { parametersOf(requireActivity(), snapchatTokenListener) }

    abstract val signOnViewModel: WelcomeViewModel

    /** The sign-in handlers under the names [SignOnActionHandler] reads. */
    internal val googleSignInHandler: GoogleSignInHandler get() = googleTokenProvider

    internal val snapLoginHandler: SnapLoginHandler get() = sessionTokenProvider

    internal fun onPhoneClick() = signOnViewModel.goPhoneSignInFlow()

    internal fun onEmailClick() = signOnViewModel.goEmailSignInFlow()

    /** Skipping sign-on leaves the welcome flow as a completed sign-on does. */
    internal fun onSkipClick() = SignOnActionHandler(this, 1)(null)

    abstract fun onSignInStarted()

    abstract fun onSignInSucceeded()

    abstract fun onSignInFailed()

    abstract val analyticsScreenName: AnalyticsScreenName

    abstract val analyticsNamespace: AnalyticsNamespace

    /**
     * Gives the base fragment the same view model instance the subclass provides.
     */
    override val viewModel: BaseViewModel get() = signOnViewModel

    abstract fun getPhoneContainer(): View

    abstract fun getPhoneButton(): Button?

    abstract fun getSnapchatContainer(): LinearLayout

    abstract fun getEmailContainer(): LinearLayout?

    abstract fun getEmailButton(): Button?

    abstract fun getGoogleButton(): View

    /**
     * The returned listener starts the TIME_TO_LOGIN trace under USER_AUTH, not under
     * analyticsNamespace, and records the screen name's enum name as the sign-in method; it is not
     * bound here.
     */
    fun buildAnalyticsEvent(analyticsScreenName: AnalyticsScreenName, buttonText: String?): View.OnClickListener {
        return View.OnClickListener {
            requireContext().dispatchStartTraceEvent(
                AnalyticsNamespace.USER_AUTH,
                AnalyticsTrace.TIME_TO_LOGIN,
                extras = bundleOf(
                    AnalyticsExtra.BUTTON_NAME to buttonText,
                    AnalyticsExtra.SIGN_IN_METHOD to analyticsScreenName.name,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached to the view lifecycle, so screen views follow the view rather than the fragment
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(analyticsScreenName))

        getPhoneButton()?.bind {
            signOnViewModel.goPhoneSignInFlow()
        }

        getSnapchatContainer().bind {
            // Setting the listener again before each login makes results reach this fragment's
            // listener.
            sessionTokenProvider.listener = snapchatTokenListener

            onSignInStarted()
            sessionTokenProvider.loginKit.startLogin()
        }

        // This container starts sign-up, not the phone sign-in flow that the phone button starts.
        getPhoneContainer().bind {
            signOnViewModel.goSignUp()
        }

        getEmailContainer()?.bind {
            signOnViewModel.goEmailSignInFlow()
        }

        getEmailButton()?.bind {
            signOnViewModel.goEmailSignInFlow()
        }

        getGoogleButton().bind {
            googleTokenProvider.listener = googleTokenListener

            onSignInStarted()

            // Starting the sign-in through a sign-out first makes the account picker appear rather
            // than reusing the last account.
            runGoogleSignOut()
        }

        observe(signOnViewModel.profileLoadedEvent) { onSignInSucceeded() }
    }

    // Signs out first; the Google sign-in screen is started whether or not that succeeds.
    private fun runGoogleSignOut() {
        // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            try {
                googleTokenProvider.signOut()

                startActivityForResult(googleTokenProvider.signInIntent, 45067)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation stops the coroutine instead of opening the sign-in
                // screen.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()

                startActivityForResult(googleTokenProvider.signInIntent, 45067)
            }
        }
    }

    private val snapchatTokenListener = object : SnapLoginHandler.Listener {
        override fun onLoginFailed() {
            showSnackbar()
        }

        override fun onLoginSucceeded(token: String, secret: String?) {
            // The Snapchat token is sent to the view model, and on success
            // SocialLoginSuccessHandler receives the result along with the token.
            signOnViewModel.launchRequest({ signOnViewModel.onSnapchatTokenObtained(token) }, SocialLoginSuccessHandler(signOnViewModel, token) as (Any?) -> Unit)
        }
    }

    private val googleTokenListener = object : GoogleSignInHandler.Listener {
        override fun onSignedOut() {
            showSnackbar()
        }

        override fun onSignedIn(authorizationCode: String?, displayName: String?, email: String?) {
            // A null display name is passed on as an empty string, while the email is passed on
            // even when null.
            signOnViewModel.launchRequest({ signOnViewModel.onGoogleAuthorizationCodeObtained(authorizationCode!!) }, WelcomeActionHandler(signOnViewModel, displayName.orEmpty(), email, 0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only an OK result under this request code is handled here; any other result,
            // including a cancelled Google sign-in, goes to super and reaches neither listener
            // callback.
            requestCode == 45067 && resultCode == Activity.RESULT_OK -> {
                try {
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

                    // getResult throws ApiException when the sign-in failed, which leads to the
                    // catch below.
                    val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)

                    val authCode = account?.serverAuthCode

                    // Both a missing account and a missing server auth code count as failure and
                    // end in onSignedOut, which shows a snackbar.
                    if (account != null && authCode != null) {
                        googleTokenProvider.listener.onSignedIn(authCode, account.displayName, account.email)
                    } else {
                        AppLogger.warn("GoogleSignIn auth code is null $task")

                        googleTokenProvider.listener.onSignedOut()
                    }
                } catch (exc: ApiException) {
                    AppLogger.logError(exc)

                    googleTokenProvider.listener.onSignedOut()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered on attach and removed in onDetach, so Snapchat login state reaches the
        // callback only while the fragment is attached.
        sessionTokenProvider.loginKit.addLoginStateListener(sessionTokenProvider.callback)
    }

    override fun onDetach() {
        sessionTokenProvider.loginKit.removeLoginStateListener(sessionTokenProvider.callback)

        super.onDetach()
    }

    private companion object
}
