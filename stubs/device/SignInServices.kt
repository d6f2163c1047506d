/*
 * Part of the phone stand-in: the sign-in services a phone answers for the app, as their user
 * would. They are not rebuilt; each hands back what the app's own exchange with its backend needs.
 *   Google: the Play services sign-in screen the app starts is answered with the phone's Google
 *     account and a server auth code, as a user who picks that account.
 *   Apple: Apple's sign-in page in the app's web view redirects back with the phone's Apple id
 *     token, as after a user who confirms it.
 *   SMS: a verification code the backend stand-in texts to a number arrives as the SMS Retriever's
 *     broadcast, as the text message would.
 */
package stubs.device

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import java.util.UUID
import java.util.WeakHashMap
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

object SignInServices {
    /** The phone's Google account. */
    const val GOOGLE_EMAIL = "phone.user@gmail.example"
    const val GOOGLE_NAME = "Phone User"

    /** The phone's Apple account, as the id token Apple's page hands back names it. */
    const val APPLE_ACCOUNT = "phone-user-apple"

    private const val GOOGLE_SIGN_IN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"

    fun isGoogleSignIn(intent: Intent) = intent.component?.className == GOOGLE_SIGN_IN

    /** Answers Google's sign-in screen, started by [activity], with the account and a server auth code. */
    fun answerGoogleSignIn(activity: Activity, intent: Intent) {
        val account = GoogleSignInAccount.zab(
            JSONObject()
                .put("id", "google-" + GOOGLE_EMAIL.substringBefore('@'))
                .put("email", GOOGLE_EMAIL)
                .put("displayName", GOOGLE_NAME)
                // the code names the account, so each sign-in with it reaches the same user
                .put("serverAuthCode", GOOGLE_EMAIL + "#" + UUID.randomUUID())
                .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
                .put("obfuscatedIdentifier", GOOGLE_EMAIL)
                .put("grantedScopes", JSONArray().put("email").put("profile"))
                .toString(),
        )
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, data)
    }

    /** Apple's sign-in page, if a web view of [root] shows it and has not been answered: it redirects back signed in. */
    fun answerApplePage(root: View) {
        val webView = webViews(root).firstOrNull() ?: return
        val url = shadowOf(webView).lastLoadedUrl ?: return
        val shown = Uri.parse(url)
        if (shown.host != "appleid.apple.com" || answeredPages[webView] == url) return
        answeredPages[webView] = url
        val redirect = shown.getQueryParameter("redirect_uri") + "#state=" + shown.getQueryParameter("state") +
            "&id_token=" + APPLE_ACCOUNT + "." + UUID.randomUUID()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    }

    private val answeredPages = WeakHashMap<WebView, String>()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Delivers the text with [code] as the SMS Retriever's broadcast does. */
    fun deliverSms(app: Application, code: String) {
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(app.packageName)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Queue code is $code"),
        )
    }
}
