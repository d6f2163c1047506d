/*
 * Sends every URL the WebView is about to load to SignInAppleFragment.handleNavigation and returns
 * its answer. Under WebViewClient's contract, true stops the WebView from loading that URL and
 * false lets it load.
 */
package co.jaltavo.app.feature.welcome.ui.signin;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SignInAppleWebViewClient extends WebViewClient {
    public final SignInAppleFragment fragment;

    public SignInAppleWebViewClient(SignInAppleFragment signInAppleFragment) {
        this.fragment = signInAppleFragment;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // This is the older string-based callback; parsing the string into a Uri lets both
        // overloads call handleNavigation in the same way.
        return SignInAppleFragment.handleNavigation(this.fragment, webView, Uri.parse(str));
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url = null;
        // A null request leaves url null, and that null is still passed on to handleNavigation.
        if (webResourceRequest != null) {
            url = webResourceRequest.getUrl();
        }
        return SignInAppleFragment.handleNavigation(this.fragment, webView, url);
    }
}
