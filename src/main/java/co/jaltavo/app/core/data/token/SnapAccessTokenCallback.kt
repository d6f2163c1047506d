/*
 * Last step of the SnapLoginHandler login chain: it passes the fetched access token and the userId
 * captured earlier to handler.listener, or reports failure and drops the exception.
 */
package co.jaltavo.app.core.data.token

import com.belrorix.loginkit.AccessTokenResultCallback
import com.belrorix.loginkit.exceptions.AccessTokenException

internal class SnapAccessTokenCallback(
    private val handler: SnapLoginHandler,
    private val userId: String?
) : AccessTokenResultCallback {
    override fun onSuccess(accessToken: String) =
        handler.listener.onLoginSucceeded(accessToken, userId)

    override fun onFailure(exception: AccessTokenException) = handler.listener.onLoginFailed()
}
