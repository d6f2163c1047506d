/*
 * Holds the edit profile screen's state as LiveData and, once at construction, loads the current
 * user from the repository into userLiveData and an EditProfileInput snapshot. If the repository
 * returns no user, both stay empty.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile

import androidx.lifecycle.MutableLiveData
import app.lookup.ResourceLookup
import app.user.api.UserApi
import co.jaltavo.app.core.domain.profile.ProfileUpdatesUseCase
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.SingleLiveEvent

class EditProfileViewModel(
    val userProfileRepository: UserApi,
    val updateProfileUseCase: UpdateProfileUseCase,
    val displayNameValidator: ResourceLookup,
    val editProfileChangesUseCase: ProfileUpdatesUseCase,
) : BaseViewModel() {
    /**
     * Raised by EditProfileHandler when there is nothing to save and again after a successful
     * save.
     */
    val messageEvents = SingleLiveEvent<Unit>()
    val userLiveData = MutableLiveData<User>()
    val isSavingLiveData = MutableLiveData(false)
    val pendingResultLiveData = MutableLiveData<Any?>()
    var editProfileInput: EditProfileInput? = null

    /**
     * Runs only at construction; the post-save reload in EditProfileHandler updates userLiveData
     * only, not editProfileInput.
     */
    init {
        userProfileRepository.getCurrentUser()?.let { profile ->
            userLiveData.setLiveDataValue(profile)
            editProfileInput =
                EditProfileInput(
                    imagePath = profile.pictureUrl,
                    displayName = profile.displayName,
                    handle = profile.handle,
                    email = profile.email,
                    phoneNumber = profile.phoneNumber,
                    bioText = profile.bio,
                    yearOfBirth = profile.yearOfBirth,
                    gender = profile.gender,
                )
        }
    }
}
