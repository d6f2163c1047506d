/*
 * Middle step of the login chain: it turns a user data result into an access-token request.
 */
package co.jaltavo.app.core.data.token

import com.belrorix.loginkit.exceptions.UserDataException
import com.belrorix.loginkit.UserDataResultCallback
import userdata.UserData
import userdata.UserDataResponse

internal class SnapUserDataCallback(
    private val handler: SnapLoginHandler
) : UserDataResultCallback {
    override fun onSuccess(userDataResult: UserDataResponse) {
        // If any level is missing, userId is null; the token fetch still runs, and the listener
        // receives null.
        val userId = (userDataResult.data as UserData?)?.userInfo?.userId
        handler.loginKit.fetchAccessToken(SnapAccessTokenCallback(handler, userId))
    }

    override fun onFailure(e: UserDataException) = handler.listener.onLoginFailed()
}
