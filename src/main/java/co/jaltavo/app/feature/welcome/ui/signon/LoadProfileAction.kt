package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.model.users.User
import result.Outcome

suspend fun WelcomeViewModel.loadProfile(): Outcome<User> {
    // Reads through the use case's repository; the Outcome is returned unchanged.
    return getUserProfileUseCase.userProfileRepository.getUserProfile()
}
