package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class SignInEmailViewModel(
    private val signInWithEmailUseCase: SignInWithEmailUseCase,
    private val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
    private val profileUseCase: BlockUserUseCase,
) : SignOnViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    val profileLoadedEvent = MutableSharedFlow<User>()
    val errorMessageEvent = MutableSharedFlow<Int>()

    /**
     * Three chained requests, each started from the previous one's result: sign in, check profile
     * setup, then load the profile.
     */
    override fun signOnUser(email: String, password: String) {
        launchRequest({ signInWithEmailUseCase.signIn(email, password) }) {
            checkIfProfileSetupIsComplete()
        }
    }

    private fun checkIfProfileSetupIsComplete() {
        // An incomplete profile emits no event, so the screen stays put.
        launchRequest({ isProfileSetupComplete() }) { isComplete ->
            if (isComplete) loadProfile()
        }
    }

    private fun loadProfile() {
        launchRequest({ profileUseCase.getProfileRepository.getProfile() }) { user ->
            profileLoadedEvent.emit(user)
        }
    }
}
