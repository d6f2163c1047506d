/*
 * Routes the edit profile screen's callbacks through one invoke that casts receiver and argument
 * to what the chosen index needs. Index 0 reads the form from the fragment's binding, finds which
 * fields differ from the loaded User and asks the view model to save only those; index 3 fills the
 * same form from a User. The save is started with a new handler at index 6 bound to the view model
 * rather than the fragment. Indexes 1 and 5 pop the back stack, 2 sets the name error and 4
 * toggles the submit button.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import functions.ActionHandler
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.userprofile.ProfileInfoType
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.hasDrawable
import co.jaltavo.app.core.ui.extensions.toBase64Png
import co.jaltavo.app.feature.main.R
import kotlinx.coroutines.launch

// Callbacks of the edit profile screen, picked by caseIndex; any index above 5 runs after a successful save.
class EditProfileHandler(
    val receiver: Any,
    val caseIndex: Int,
) : ActionHandler<Any?, Unit> {
    /**
     * Each branch casts p1 and receiver without a check, so passing the wrong type for an index
     * throws ClassCastException; every branch ends in Unit to match the Unit return of the when
     * expression.
     */
    override fun invoke(p1: Any?): Unit =
        when (caseIndex) {
            0 -> {
                p1 as View
                val fragment = receiver as EditProfileFragment
                val viewModel = fragment.viewModel
                val binding = fragment.binding
                val displayName = binding.displayNameInput.editText?.text.toString()
                val bio = binding.lastNameLayout.editText?.text.toString()
                // The year is parsed leniently: "1990" gives 1990, while blank or non-numeric text
                // gives null, which counts as a change when the stored year is set.
                val yearOfBirth =
                    binding.firstNameLayout.editText
                        ?.text
                        .toString()
                        .toIntOrNull()
                val gender = fragment.getSelectedGender()
                // A picture is sent only when currentSelection is set and the view actually shows
                // a drawable; otherwise avatarBitmap stays null.
                val avatarBitmap =
                    if (fragment.currentSelection != null &&
                        binding.profilePic.hasDrawable()
                    ) {
                        // The rendered view is shrunk to 160 by 160 without filtering, the
                        // full-size capture is recycled once the copy exists, and the copy is
                        // encoded as Base64 PNG.
                        binding.profilePic
                            .drawToBitmap()
                            .let { bitmap ->
                                Bitmap
                                    .createScaledBitmap(bitmap, 160, 160, false)
                                    .also { bitmap.recycle() }
                            }.toBase64Png()
                    } else {
                        null
                    }
                val email = binding.cityLayout.editText?.text.toString()
                val phone = binding.phoneLayout.getFullNumber()
                val mobileHandle = binding.countryLayout.editText?.text.toString()
                val deletePicture = fragment.useDefaultPhoto
                val profile = viewModel.userLiveData.value
                // Fields are compared with the last loaded profile; if none is loaded, every
                // profile?.x is null, so each non-null value, such as the display name string,
                // counts as changed.
                val changes =
                    buildList {
                        // PROFILE_PICTURE is added at most once, whether for a new image or for a
                        // request to fall back to the default photo.
                        when {
                            avatarBitmap != null -> ProfileInfoType.PROFILE_PICTURE
                            deletePicture -> ProfileInfoType.PROFILE_PICTURE
                            else -> null
                        }?.let { file ->
                            add(file)
                        }
                        if (profile?.displayName != displayName) {
                            add(ProfileInfoType.DISPLAY_NAME)
                        }
                        if (profile?.handle != mobileHandle) {
                            add(ProfileInfoType.HANDLE)
                        }
                        if (profile?.email != email) {
                            add(ProfileInfoType.EMAIL)
                        }
                        if (profile?.phoneNumber != phone) {
                            add(ProfileInfoType.PHONE_NUMBER)
                        }
                        if (profile?.bio != bio) {
                            add(ProfileInfoType.BIO)
                        }
                        if (profile?.yearOfBirth != yearOfBirth) {
                            add(ProfileInfoType.YEAR_OF_BIRTH)
                        }
                        if (profile?.gender != gender) {
                            add(ProfileInfoType.GENDER)
                        }
                    }

                // With nothing changed, no request is made and the message event that also follows
                // a save is raised instead.
                if (changes.isEmpty()) {
                    viewModel.messageEvents.value = Unit
                } else {
                    // launchRequest gets the onSave block, the index-6 handler and a loading flag;
                    // onSave takes its values by position, so this order must track its signature.
                    viewModel.launchRequest(
                        {
                            viewModel.onSave(
                                changes,
                                displayName,
                                mobileHandle,
                                yearOfBirth,
                                gender,
                                avatarBitmap,
                                bio,
                                email,
                                phone,
                            )
                        },
                        EditProfileHandler(viewModel, 6),
                        showLoading = true,
                    )
                }
                Unit
            }
            // Takes a Unit event and pops the back stack, the same action as index 5, which takes
            // the clicked View.
            1 -> {
                p1 as Unit
                val fragment = receiver as EditProfileFragment
                val navController = fragment.findNavController()
                navController.popBackStack()
                Unit
            }
            2 -> {
                p1 as String?
                val fragment = receiver as EditProfileFragment
                val binding = fragment.binding
                binding.displayNameInput.error = p1
                Unit
            }
            3 -> {
                p1 as User
                val fragment = receiver as EditProfileFragment
                val binding = fragment.binding
                fragment.loadProfilePhotoUrl(p1.pictureUrl)
                binding.displayNameInput.editText?.setText(p1.displayName)
                binding.displayNameInput.visibility = View.VISIBLE
                binding.countryLayout.editText?.setText(p1.handle)
                binding.countryLayout.visibility = View.VISIBLE
                binding.cityLayout.editText?.setText(p1.email ?: "")
                binding.cityLayout.visibility = View.VISIBLE
                // Country code and number are only overwritten when the User has them, so null
                // values leave the widget as it was; the number is taken from the country
                // property.
                binding.phoneLayout.apply {
                    p1.phoneCountryCode?.let { code -> countryCode = code }
                    p1.country?.let { number -> phoneNumber = number }
                }
                p1.bio?.let { bio -> binding.lastNameLayout.editText?.setText(bio) }
                // Years of zero or below count as unset and leave the field untouched.
                p1.yearOfBirth
                    ?.takeIf { it > 0 }
                    ?.let { year ->
                        binding.countryField.setText(year.toString(), false)
                    }

                p1.gender?.let { gender ->
                    val textRes =
                        when (gender) {
                            Gender.MALE -> R.string.male
                            Gender.FEMALE -> R.string.female
                            Gender.NON_BINARY -> R.string.non_binary
                            Gender.RATHER_NOT_TELL -> R.string.rather_not_say
                        }
                    val genderStr = fragment.getString(textRes)
                    binding.stateField.setText(genderStr, false)
                }

                Unit
            }
            4 -> {
                p1 as Boolean
                val fragment = receiver as EditProfileFragment
                val binding = fragment.binding
                binding.submitButton.isEnabled = p1
                Unit
            }
            5 -> {
                p1 as View
                val fragment = receiver as EditProfileFragment
                val navController = fragment.findNavController()
                navController.popBackStack()
                Unit
            }
            else -> {
                p1 as Unit
                val viewModel = receiver as EditProfileViewModel

                viewModel.messageEvents.value = Unit
                viewModel.viewModelScope.launch {
                    // The profile screens reload the saved profile.
                    viewModel.emitEditProfileChanges()
                    // The repository is read after the change is emitted, and userLiveData is
                    // replaced only when a User comes back, so later index-0 comparisons use the
                    // saved values.
                    viewModel.userProfileRepository.getCurrentUser()?.let { profile ->
                        viewModel.userLiveData.value = profile
                    }
                }
                Unit
            }
        }
}
