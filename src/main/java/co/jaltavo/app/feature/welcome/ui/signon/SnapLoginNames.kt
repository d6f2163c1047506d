package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.data.token.SnapLoginHandler
import com.belrorix.loginkit.LoginClient

/** The login kit's client under the name the sign-on click handler reads. */
internal val SnapLoginHandler.tokenManager: LoginClient get() = loginKit

internal fun LoginClient.isLoggedIn(): Boolean = isUserLoggedIn()

/** With the kit already signed in, goes on with its token as a fresh login does. */
internal fun SnapLoginHandler.continueWithToken() = login()
