package co.jaltavo.app.feature.main.ui.profile.editprofile

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Emits an event on the profile changes flow
 */
internal suspend fun EditProfileViewModel.emitEditProfileChanges() {
    // Unit carries no data; it only signals that the profile changed.
    (editProfileChangesUseCase.sharedFlow as MutableSharedFlow<Unit>).emit(Unit)
}
