package co.jaltavo.app.core.data.token

import com.belrorix.loginkit.exceptions.UserDataException
import com.belrorix.loginkit.h_2
import userdata.UserData
import userdata.UserDataResult

internal class SnapUserDataCallback(
    private val handler: SnapLoginHandler
) : h_2 {
    override fun a(userDataResult: UserDataResult) {
        // Any missing layer yields a null user id, but the token request still goes ahead.
        val userId = (userDataResult.data as UserData?)?.userInfo?.userId
        handler.loginKit.c(SnapAccessTokenCallback(handler, userId))
    }

    override fun b(e: UserDataException?) = handler.listener.onLoginFailed()
}
