/*
 * Hands a Google authorization code to the view model and returns the exchange result.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import result.Result2

suspend fun WelcomeViewModel.onGoogleAuthorizationCodeObtained(authorizationCode: String): Result2<Unit> {
    return getGoogleAccessTokenFromAuthorizationCode.invoke(authCode = authorizationCode)
}
