package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.model.users.User
import result.Result2

suspend fun WelcomeViewModel.loadProfile(): Result2<User> {
    // Reads through the use case's repository; the result is returned unchanged.
    return profileUseCase.userProfileRepository.fetchProfile()
}
