/*
 * Reuses the profile-bio creation screen as an edit screen. It hides the done button, shows the
 * save and cancel buttons, and adds a lifecycle observer from EditProfileSheetProvider. Phone
 * input changes and later profile-photo loads call updateDirtyState. That method rebuilds an
 * EditProfileInput from the form, validates the display name, and writes the error and a
 * changed-and-valid flag into the view model. The view model's streams are observed through
 * EditProfileHandler instances that differ only by an integer code.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.setDebouncedClickListener
import co.jaltavo.app.feature.welcome.ui.profile.CreateProfileBioFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : CreateProfileBioFragment() {

    override val viewModel: EditProfileViewModel by viewModel()

    override val screenName = AnalyticsScreenName.PROFILE_ME_EDIT_PROFILE

    /**
     * Because this is lazy, the same observer instance is reused if the view is created again.
     */
    private val lifecycleObserver by lazy {
        EditProfileSheetProvider(this).get()
    }

    /**
     * Holds the last photo value stored after the first load: a Uri as its toString text, a URL as
     * is.
     */
    var currentSelection: String? = null
    /**
     * The first photo load is skipped entirely and leaves currentSelection null. Each later load
     * whose value differs from currentSelection is stored and recomputes the dirty state.
     */
    private var isInitialValue = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        binding.apply {
            bioDoneButton.isVisible = false
            llButtons.isVisible = true

            // The integer passed to EditProfileHandler differs per call site: 0 for save, 5 for
            // cancel, and 1 to 4 for the observed streams below.
            saveButton.setDebouncedClickListener(EditProfileHandler(this@EditProfileFragment, 0))
            cancelButton.setDebouncedClickListener(EditProfileHandler(this@EditProfileFragment, 5))
            toolbar.setOnLeadingIconClickListener(EditProfileBackClickListener(this@EditProfileFragment))

            // Each layout's edit text, where one exists, gets its own EditProfileTextWatcher bound
            // to this fragment.
            arrayOf(
                addressLayout,
                countryLayout,
                cityLayout,
                lastNameLayout,
                firstNameLayout,
                zipLayout,
            ).forEach { layout ->
                layout.editText?.addTextChangedListener(EditProfileTextWatcher(this@EditProfileFragment))
            }
            // The phone field reports changes through a flow, collected for as long as the
            // fragment's view lifecycle scope lives.
            phoneLayout.inputFlow.onEach { updateDirtyState() }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        viewModel.apply {
            observe(messageEvents, EditProfileHandler(this@EditProfileFragment, 1))
            observe(pendingResultLiveData, EditProfileHandler(this@EditProfileFragment, 2))
            observe(userLiveData, EditProfileHandler(this@EditProfileFragment, 3))
            observe(isSavingLiveData, EditProfileHandler(this@EditProfileFragment, 4))
        }
    }

    override fun loadProfilePhoto(newValue: Uri?) {
        super.loadProfilePhoto(newValue)
        // A null Uri becomes the text "null", so a later null is compared as that string, not as
        // null.
        val newSelection = newValue.toString()
        if (currentSelection != newSelection && !isInitialValue) {
            currentSelection = newSelection
            updateDirtyState()
        }
        isInitialValue = false
    }

    override fun loadProfilePhotoUrl(imageUrl: String?) {
        super.loadProfilePhotoUrl(imageUrl)
        if (currentSelection != imageUrl && !isInitialValue) {
            currentSelection = imageUrl
            updateDirtyState()
        }
        isInitialValue = false
    }

    /**
     * Reads every field through the binding, so it must only run while the view exists.
     */
    fun updateDirtyState() {
        // Only the birth year is trimmed, so trailing spaces there never differ from the previous
        // input; other fields compare untrimmed.
        val editProfileInput = EditProfileInput(
            imagePath = currentSelection,
            displayName = binding.addressLayout.editText?.text.toString(),
            bioText = binding.lastNameLayout.editText?.text.toString(),
            yearOfBirth = binding.firstNameLayout.editText?.text.toString().trim().toIntOrNull(),
            gender = getSelectedGender(),
            email = binding.cityLayout.editText?.text.toString(),
            phoneNumber = binding.phoneLayout.getFullNumber(),
            handle = binding.countryLayout.editText?.text.toString(),
        )
        // Only the display name goes through the validator, and its error is posted to
        // pendingResultLiveData.
        val validation = viewModel.displayNameValidator.lookup(editProfileInput.displayName)
        // LiveData values must be set on the main thread. The phone flow is collected in
        // lifecycleScope, which runs on the main dispatcher.
        viewModel.pendingResultLiveData.value = validation.errorMessage
        // Only valid input that differs from the previous input counts as a change
        viewModel.isSavingLiveData.value =
            validation.isValid && editProfileInput != viewModel.editProfileInput
    }

}
