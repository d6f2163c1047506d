package co.jaltavo.app.feature.welcome.ui.signon

import result.Outcome

suspend fun WelcomeViewModel.onSnapchatTokenObtained(token: String): Outcome<Unit> {
    // Hands the Snapchat token to the exchange use case; failures return as Outcome.
    return exchangeSnapchatTokenUseCase.invoke(token = token)
}
