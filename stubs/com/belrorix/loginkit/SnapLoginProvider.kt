// Stand-in for com.belrorix.loginkit.SnapLoginProvider of the renamed login kit: no registry serves
// it (a renamed vendor SDK, no artifact exists). Builds the kit's login component on the core
// stand-in, whose token store has no sign-in service: a login goes through as a user who confirms
// it, for the phone's one kit account (corekit.networking.KitAccount).
package com.belrorix.loginkit

import android.content.Context
import com.belrorix.corekit.CoreComponent
import com.belrorix.loginkit.internal.LoginComponent

object SnapLoginProvider {

    private var component: LoginComponent? = null

    /** One login client for the process. */
    @JvmStatic
    @Synchronized
    fun get(context: Context): LoginClient {
        val loginComponent = component ?: LoginComponent(CoreComponent(context)).also { component = it }
        return loginComponent.sessionProvider.get()
    }
}
