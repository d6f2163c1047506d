/*
 * Fetches the current user profile straight from the profile use case's repository.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.model.users.User
import result.Result2

internal suspend fun SignInAppleViewModel.loadProfile(): Result2<User> =
    profileUseCase.userProfileRepository.fetchProfile()
