/*
 * Runs Sign in with Apple inside a WebView: it builds an authorization URL carrying a random state
 * and nonce, loads it, and inspects navigations passed back from the WebView client. Apple-host
 * https pages are reloaded in the view. A redirect matching the configured redirect URI is parsed
 * for the ID token, which is used only if the returned state equals the one sent. The view model
 * then signs in, and its navigation events reach the observed result callback.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignInAppleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

internal class SignInAppleFragment : BaseFragment(R.layout.fragment_sign_in_apple) {

    private val binding by viewBinding(FragmentSignInAppleBinding::bind)
    override val viewModelInstance by viewModel<SignInAppleViewModel>()

    private val navArgs by navArgs<SignInAppleFragmentArgs>()

    /**
     * Created once per fragment instance; the state must come back unchanged on the redirect for
     * the token to be used.
     */
    private val state = UUID.randomUUID().toString()
    private val nonce = UUID.randomUUID().toString()

    /**
     * The lint check is suppressed because the page is loaded with JavaScript turned on below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Construct the authorization URL
        val authUrl = Uri.parse(context?.getString(R.string.apple_id_auth_url))
            .buildUpon()
            .appendQueryParameter("client_id", context?.getString(R.string.apple_id_client_id))
            .appendQueryParameter("redirect_uri", context?.getString(R.string.apple_id_redirect_uri))
            .appendQueryParameter("response_type", context?.getString(R.string.apple_id_response_type))
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("response_mode", context?.getString(R.string.apple_id_response_mode))
            .build()
            .toString()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        binding.webView.webViewClient = SignInAppleWebViewClient(this)

        // The toolbar keeps its default title when no screen title argument is passed.
        navArgs.screenTitle?.let { binding.toolbar.setTitle(it) }

        // Load the Apple ID authentication URL
        binding.webView.loadUrl(authUrl)

        binding.toolbar.setOnLeadingIconClickListener(SignInAppleBackListener(this))
        observe(viewModelInstance.navigationEvent, SignInAppleResultCallback(this))
    }

    fun handleNavigation(
        view: WebView?,
        uri: Uri?
    ): Boolean {
        if (uri != null) {
            val redirectUri = context?.getString(R.string.apple_id_redirect_uri)
            // Scheme and host must match exactly; any other host falls through to the redirect
            // check.
            return if (uri.scheme == "https" && uri.host == "appleid.apple.com") {
                // Allow Apple ID URLs
                view?.loadUrl(uri.toString())
                true
            } else if (redirectUri != null && matchesRedirectUri(uri, Uri.parse(redirectUri))) {
                // Handle the callback URI
                val fragment = uri.fragment
                // The fragment is prefixed with ? so the Uri query parser can read it, e.g.
                // state=abc&id_token=xyz gives state abc and code xyz.
                val returnedState = fragment?.let { Uri.parse("?$it").getQueryParameter("state") }
                // This takes everything after "id_token=" up to the next '&'. With no id_token in
                // the fragment, the fragment up to its first '&' is returned.
                val code = fragment?.substringAfter("id_token=")?.substringBefore("&")
                // A missing fragment or a mismatched state skips sign-in, yet the redirect is
                // still reported as handled.
                if (code != null && returnedState == state) {
                    // Sign in with the returned ID token
                    viewModelInstance.signInWithApple(code)
                }
                true
            } else {
                // Block other navigation attempts
                false
            }
        }
        // A null URI is never handled.
        return false
    }

    companion object {
        /** [handleNavigation] of [fragment], in the static form its WebViewClient calls. */
        @JvmStatic
        fun handleNavigation(fragment: SignInAppleFragment, view: WebView?, uri: Uri?): Boolean =
            fragment.handleNavigation(view, uri)
    }

    /**
     * Scheme and authority are compared case-insensitively and paths exactly, with a null path
     * treated as empty; query and fragment are ignored.
     */
    private fun matchesRedirectUri(uri: Uri, redirectUri: Uri): Boolean =
        uri.scheme.equals(redirectUri.scheme, ignoreCase = true) &&
            uri.authority.equals(redirectUri.authority, ignoreCase = true) &&
            (uri.path ?: "") == (redirectUri.path ?: "")
}
