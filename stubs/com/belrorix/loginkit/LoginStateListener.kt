// Stand-in for com.belrorix.loginkit.LoginStateListener of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

import com.belrorix.loginkit.exceptions.LoginException

interface LoginStateListener {
    fun onSuccess(accessToken: String)
    fun onFailure(exception: LoginException)
}
