/*
 * After social sign-in, reports whether profile setup is complete.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import result.Result2

suspend fun WelcomeViewModel.onSocialLoginSuccessful(): Result2<Boolean> {
    return isProfileSetupComplete.invoke()
}
