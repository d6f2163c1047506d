package co.jaltavo.app.core.data.token

import android.content.Context
import com.belrorix.loginkit.e_2
import com.belrorix.loginkit.exceptions.LoginException
import com.belrorix.loginkit.f_2
import com.belrorix.loginkit.g_2

class SnapLoginHandler(
    private val context: Context,
    val listener: Listener
) {

    val loginKit: f_2 by lazy { f_2.getInstance(context) }

    init {
        // Login state callback; created but never registered
        object : com.belrorix.corekit.controller.b_2.b_3 {
            override fun d() = listener.onLoginFailed()
            override fun e() = Unit
            override fun j() = login()
        }
    }

    /**
     * Passes a SnapUserDataCallback, which requests the access token once the user id is fetched.
     */
    fun login() {
        loginKit.i(config, SnapUserDataCallback(this))
    }

    private val callback = object : e_2 {
        override fun onSuccess(accessToken: String) = login()
        override fun a(loginException: LoginException?) = listener.onLoginFailed()
    }

    interface Listener {
        fun onLoginSucceeded(accessToken: String, userId: String?)
        fun onLoginFailed()
    }

    companion object {
        /**
         * Built once in the companion object and shared by every handler instance.
         */
        private val config: g_2 = g_2.a_2(null)
            .apply { a = true }
            .a()
    }
}
