package co.jaltavo.app.feature.welcome.ui.signon

import result.Outcome

suspend fun WelcomeViewModel.onSocialLoginSuccessful(): Outcome<Boolean> {
    // The Boolean reports whether profile setup is already complete.
    return isProfileSetupCompleteUseCase.invoke()
}
