// Stand-in for com.belrorix.corekit.controller.LoginStateController of the renamed login/core kit:
// no registry serves it (a renamed vendor SDK, no artifact exists). Fans login events out to the
// listeners added to it.
package com.belrorix.corekit.controller

import java.util.concurrent.CopyOnWriteArraySet

class LoginStateController {

    private val stateListeners = CopyOnWriteArraySet<OnLoginStateChangedListener>()
    private val startListeners = CopyOnWriteArraySet<OnLoginStartListener>()

    fun addOnLoginStateChangedListener(listener: OnLoginStateChangedListener) {
        stateListeners.add(listener)
    }

    fun addOnLoginStartListener(listener: OnLoginStartListener) {
        startListeners.add(listener)
    }

    fun notifyLoginStart() {
        startListeners.forEach { it.onLoginStart() }
    }

    fun notifyLoginSucceeded() {
        stateListeners.forEach { it.onLoginSucceeded() }
    }

    fun notifyLoginFailed() {
        stateListeners.forEach { it.onLoginFailed() }
    }

    interface OnLoginStateChangedListener {
        fun onLoginSucceeded()
        fun onLoginFailed()
        fun onLogout()
    }

    interface OnLoginStartListener {
        fun onLoginStart()
    }
}
