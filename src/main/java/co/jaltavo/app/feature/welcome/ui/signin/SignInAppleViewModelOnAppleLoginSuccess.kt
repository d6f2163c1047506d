package co.jaltavo.app.feature.welcome.ui.signin

import result.RequestResult

/**
 * This delegates to isProfileSetupComplete, and the Boolean carries its answer.
 */
public suspend fun SignInAppleViewModel.onAppleLoginSuccess(): RequestResult<Boolean> =
    isProfileSetupComplete()
