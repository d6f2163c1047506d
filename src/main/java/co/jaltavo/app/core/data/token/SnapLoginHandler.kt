/*
 * Runs the kit's login chain and reports the outcome to listener. A success on callback calls
 * login, which fetches user data; SnapUserDataCallback then fetches the access token, and
 * SnapAccessTokenCallback delivers it. A failure at any of these steps calls
 * listener.onLoginFailed.
 */
package co.jaltavo.app.core.data.token

import android.content.Context
import com.belrorix.corekit.controller.LoginStateController
import com.belrorix.loginkit.LoginClient
import com.belrorix.loginkit.LoginStateListener
import com.belrorix.loginkit.SnapLoginProvider
import com.belrorix.loginkit.UserDataQuery
import com.belrorix.loginkit.exceptions.LoginException

class SnapLoginHandler(
    private val context: Context,
    var listener: Listener
) {

    /**
     * Created on first use, so the kit is not touched until login runs or a callback reads it.
     */
    val loginKit: LoginClient by lazy { SnapLoginProvider.get(context) }

    init {
        // Login state callback; created but never registered
        object : LoginStateController.OnLoginStateChangedListener {
            override fun onLoginFailed() = listener.onLoginFailed()
            override fun onLogout() = Unit
            override fun onLoginSucceeded() = login()
        }
    }

    fun login() {
        loginKit.fetchUserData(config, SnapUserDataCallback(this))
    }

    val callback = object : LoginStateListener {
        override fun onSuccess(accessToken: String) = login()
        override fun onFailure(loginException: LoginException) = listener.onLoginFailed()
    }

    interface Listener {
        fun onLoginSucceeded(accessToken: String, userId: String?)
        fun onLoginFailed()
    }

    companion object {
        /**
         * Built once and shared by every instance; the query turns externalId on.
         */
        private val config: UserDataQuery = UserDataQuery.Builder()
            .apply { externalId = true }
            .build()
    }
}
