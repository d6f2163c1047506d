/*
 * Holds what the settings screen needs from outside: remote and session sources, profile-related
 * use cases, the app's version name and code, and a one-shot logout event.
 */
package co.jaltavo.app.feature.settings.ui

import app.auth2.SessionRepository
import app.remote.RemoteSource
import co.jaltavo.app.core.domain.profile.FollowUserUseCase
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent

/**
 * versionName and versionCode are passed directly into the legal screen's directions when the
 * legal item is clicked.
 */
class SettingsViewModel(
    val firebaseRepository: RemoteSource,
    val sessionController: SessionRepository,
    val cachedProfileUseCase: GetUserProfileUseCase,
    val versionName: String,
    val versionCode: Int,
    val updateProfileUseCase: GetNotificationsUseCase,
    val deleteAccountUseCase: FollowUserUseCase
) : BaseViewModel() {

    /**
     * Emits once the session has been cleared on logout.
     */
    val logoutEvent = SingleLiveEvent<Unit>()
}
