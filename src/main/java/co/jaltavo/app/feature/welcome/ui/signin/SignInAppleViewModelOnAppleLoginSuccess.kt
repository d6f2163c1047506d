/*
 * Treats Apple login success as whether profile setup is complete.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import result.Result2

internal suspend fun SignInAppleViewModel.onAppleLoginSuccess(): Result2<Boolean> =
    isProfileSetupComplete()
