// Stand-in for com.belrorix.creativekit.SendCallback of the renamed creative (share) kit: no registry serves
// it (a renamed vendor SDK, no artifact exists).
package com.belrorix.creativekit

interface SendCallback {
    fun onSendSuccess()
    fun onSendFailed(error: SendError)

    enum class SendError {
        SNAPCHAT_NOT_INSTALLED,
    }
}
