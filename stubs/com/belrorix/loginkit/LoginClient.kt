// Stand-in for com.belrorix.loginkit.LoginClient of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

interface LoginClient {
    fun startLogin()
    fun isUserLoggedIn(): Boolean
    fun fetchAccessToken(callback: AccessTokenResultCallback)
    fun addLoginStateListener(listener: LoginStateListener)
    fun removeLoginStateListener(listener: LoginStateListener)
    fun fetchUserData(query: UserDataQuery, callback: UserDataResultCallback)
}
