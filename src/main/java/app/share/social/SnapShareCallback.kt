package app.share.social

import com.belrorix.creativekit.SendCallback

/**
 * Result of a Snapchat sticker share: [onFailed] runs when the creative kit could not send, so the
 * caller can say that Snapchat is not installed.
 */
class SnapShareCallback(private val onFailed: () -> Unit) : SendCallback {
    override fun onSendSuccess() {}

    override fun onSendFailed(error: SendCallback.SendError) {
        onFailed()
    }
}
