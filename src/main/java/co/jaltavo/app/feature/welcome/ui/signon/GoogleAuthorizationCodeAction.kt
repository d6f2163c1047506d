package co.jaltavo.app.feature.welcome.ui.signon

import result.Outcome

suspend fun WelcomeViewModel.onGoogleAuthorizationCodeObtained(authorizationCode: String): Outcome<Unit> {
    // Hands the Google authorization code to the use case; failures return as Outcome.
    return getGoogleAccessTokenUseCase.invoke(authorizationCode = authorizationCode)
}
