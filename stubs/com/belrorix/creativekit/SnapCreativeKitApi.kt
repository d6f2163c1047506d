// Stand-in for com.belrorix.creativekit.SnapCreativeKitApi of the renamed creative (share) kit: no
// registry serves it (a renamed vendor SDK, no artifact exists). The kit hands content to the
// vendor's camera app; there is none here, so every send fails as "not installed".
package com.belrorix.creativekit

import sharing.ShareContent

class SnapCreativeKitApi(private val metrics: CreativeKitMetrics) {

    fun send(content: ShareContent, callback: SendCallback?) {
        metrics.logEvent("sendFailed")
        callback?.onSendFailed(SendCallback.SendError.SNAPCHAT_NOT_INSTALLED)
    }
}
