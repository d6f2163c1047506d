package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlin.text.Regex

/**
 * Receives SMS Retriever broadcasts and fills the 6-digit code found in the message
 * into the verification code input of the current verification screen.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        val extras = intent.extras
        val status = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)

        // The message is read only on success, so a timeout or other status leaves the input
        // untouched.
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Word boundaries stop a longer digit run such as "1234567" from matching. No
            // six-digit code clears the input, and a null message sets null.
            holder?.fragment?.binding?.codeInput?.setText(
                message?.let { Regex("\\b\\d{6}\\b").find(it)?.value.orEmpty() })
        }
    }

    companion object {
        /**
         * Static, so a null holder means there is no screen to fill.
         */
        var holder: PhoneVerificationFragmentHolder? = null
    }
}
