/*
 * Runs the optional profile step of onboarding: it shows a profile photo, lets the user pick a new
 * one by camera, gallery or Snapchat Bitmoji, and enables the bio done button. Taps go either to
 * the view model or to a bottom sheet of photo options. Camera and gallery go through a crop
 * activity result whose Uri is loaded into the image view, while Bitmoji goes through Snapchat
 * login and a user data query. The view model's profilePicture state feeds the same
 * setProfilePicture path, and its navigation events are logged to analytics.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.coroutineScope
import ui.fragment.BackPressHandler
import app.country.OptionsBottomSheet
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.crop.CropImageContract
import co.jaltavo.app.core.ui.crop.CropImageSource
import co.jaltavo.app.core.ui.extensions.FragmentUtils
import co.jaltavo.app.core.ui.extensions.hasDrawable
import co.jaltavo.app.core.ui.extensions.loadImage
import co.jaltavo.app.core.ui.extensions.observeTextChanges
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentNiceToMeetYouBinding
import com.belrorix.loginkit.BitmojiQuery
import com.belrorix.loginkit.UserDataQuery
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screenview.ScreenViewObserver

/**
 * As a back press listener, this fragment receives back presses through the BackPressHandler that
 * observes its lifecycle.
 */
class NiceToMeetYouFragment : BaseFragment2(R.layout.fragment_nice_to_meet_you), BackPressHandler.BackPressListener {

    override val viewModel: NiceToMeetYouViewModel by viewModel()
    override val baseViewModel
        get() = viewModel

    val binding by viewBinding(FragmentNiceToMeetYouBinding::bind)

    override val screenName: AnalyticsScreenName = AnalyticsScreenName.CREATE_PROFILE_OPTIONAL

    // The token handler is created with this fragment's listener as its parameter.
    val tokenManager: SnapLoginHandler by inject { parametersOf(requireActivity(), tokenListener) }
    /**
     * tokenManager is injected lazily and first read in onAttach, when requireActivity can already
     * succeed; loginKitClient reuses the same snapLogin instance.
     */
    val loginKitClient by lazy {
        tokenManager.snapLogin
    }

    /**
     * On success only the token reaches the view model and externalId is dropped; on failure a
     * snackbar is the only response.
     */
    private val tokenListener = object : SnapLoginHandler.Listener {
        override fun onLoginSucceeded(token: String, externalId: String?) {
            viewModel.onSnapchatTokenObtained(token)
        }

        override fun onLoginFailed() {
            FragmentUtils.showSnackbar(this@NiceToMeetYouFragment)
        }
    }

    var cropPending = false

    private val backPressHandler by lazy { BackPressHandler(this) }

    /**
     * Back finishes the whole host activity rather than returning to an earlier step.
     */
    override fun onBackPressed() {
        FragmentUtils.finishHostActivity(this)
    }

    private lateinit var cropLauncher: ActivityResultLauncher<CropImageSource>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same tokenCallback is passed to h here and to g in onDetach, so the two calls stay
        // paired over the attached lifetime.
        tokenManager.snapLogin.h(tokenManager.tokenCallback)
    }

    override fun onDetach() {
        tokenManager.snapLogin.g(tokenManager.tokenCallback)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(screenName))
        lifecycle.addObserver(backPressHandler)

        // A random picture is requested only when the view model has no photo yet, so a photo kept
        // across view recreation is not replaced.
        if (viewModel.profilePicture.value?.profilePhoto ==
            null
        ) {
            viewModel.randomizeProfilePicture()
        }

        with(binding) {
            profilePic.onClick { showPhotoOptions() }
            changeProfilePic.onClick { showPhotoOptions() }
            bioDoneButton.onClick { viewModel.onDone() }
            randomizeProfilePic.onClick { viewModel.randomizeProfilePicture() }
            bitmojiProfilePic.onClick { startSnapLogin() }
        }

        // cropLauncher is lateinit, so the camera and gallery options must not be launched before
        // this assignment.
        cropLauncher = registerForActivityResult(CropImageContract()) {
            onProfilePictureCropped(it)
        }

        // Each profilePicture state is shown through setProfilePicture, the same path that crop
        // results and removal use.
        observe(viewModel.profilePicture) { state ->
            setProfilePicture(state.profilePhoto)
        }

        observe(viewModel.navigationEvent) { event -> trackEvent(event) }

        // Done is enabled only while the bio fits the counter limit. For example, with a limit of
        // 150, 150 characters enable it and 151 disable it. Collection stops with the view
        // lifecycle.
        binding.bioInput.observeTextChanges().onEach { text ->
            binding.bioDoneButton.isEnabled = text.length <= binding.bioInputLayout.counterMaxLength
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * Three options are always offered, and remove is added only when the image view already shows
     * a drawable.
     */
    fun showPhotoOptions() {
        trackEvent(AnalyticsEvent.PHOTO)
        val options = arrayListOf<OptionsBottomSheet.Option>()
        options += OptionsBottomSheet.Option(
            iconRes = R.drawable.selector_icon_camera,
            title = getString(R.string.camera)
        ) { openCamera() }
        options += OptionsBottomSheet.Option(
            iconRes = R.drawable.selector_icon_gallery,
            title = getString(R.string.from_gallery)
        ) { openGallery() }
        options += OptionsBottomSheet.Option(
            iconRes = R.drawable.selector_icon_bitmojie,
            title = getString(R.string.from_bitmoji)
        ) { openBitmoji() }

        if (binding.profilePic.hasDrawable()) {
            options += OptionsBottomSheet.Option(
                iconRes = R.drawable.selector_icon_trash_circle_red,
                title = getString(R.string.remove_photo),
            ) { removePhoto() }
        }
        OptionsBottomSheet(requireContext(), options).show()
    }

    /**
     * Every picture change passes here, including null for removal, and each one clears
     * cropPending.
     */
    fun setProfilePicture(uri: Uri?) {
        cropPending = false

        binding.profilePic.loadImage(uri)
    }

    fun trackEvent(event: AnalyticsEvent) {
        AnalyticsTracker.logEvent(ReportingEvent(namespace = AnalyticsNamespace.CREATE_PROFILE, event = event))
    }

    private fun openCamera() {
        // The launcher is started with true from openCamera and with false from openGallery.
        cropLauncher.launch(true)
    }

    private fun openGallery() {
        cropLauncher.launch(false)
    }

    private fun openBitmoji() {
        startSnapLogin()
    }

    /**
     * Removal only clears the image view; nothing here updates the view model.
     */
    private fun removePhoto() {
        setProfilePicture(null)
    }

    /** Done: the screen's submit handler reads the name, skin tone and photo and saves them. */
    private fun NiceToMeetYouViewModel.onDone() = NiceToMeetYouActionHandler(this@NiceToMeetYouFragment, 0)(null)

    private fun onProfilePictureCropped(uri: Uri?) {
        setProfilePicture(uri)
    }

    // Requests the user's Bitmoji data from Snapchat.
    fun startSnapLogin() {
        // The query asks only for the Bitmoji avatar, and the result goes to a
        // UserDataResultCallback tied to this fragment. Both the Bitmoji button and the Bitmoji
        // sheet option start here.
        val userDataQueryBuilder = UserDataQuery.Builder()
        val bitmojiQueryBuilder = BitmojiQuery.Builder()
        bitmojiQueryBuilder.avatar = true
        userDataQueryBuilder.bitmoji = bitmojiQueryBuilder.build()
        loginKitClient.fetchUserData(userDataQueryBuilder.build(), UserDataResultCallback(this))
    }
}

/** A photo the view model holds, as the text of its Uri. */
private fun NiceToMeetYouFragment.setProfilePicture(photo: String?) = setProfilePicture(photo?.let(Uri::parse))
