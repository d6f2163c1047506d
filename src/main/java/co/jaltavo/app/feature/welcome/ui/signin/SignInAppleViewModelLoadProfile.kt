package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.model.users.User
import result.RequestResult

/**
 * This returns the profile use case result unchanged.
 */
public suspend fun SignInAppleViewModel.loadProfile(): RequestResult<User> =
    profileUseCase()
