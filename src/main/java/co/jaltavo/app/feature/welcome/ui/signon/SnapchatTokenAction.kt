/*
 * Passes a Snapchat token on and returns the exchange result.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import result.Result2

suspend fun WelcomeViewModel.onSnapchatTokenObtained(token: String): Result2<Unit> {
    return exchangeSnapchatToken.invoke(authCode = token)
}
