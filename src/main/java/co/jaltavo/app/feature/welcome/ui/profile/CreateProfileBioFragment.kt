/*
 * Runs the optional profile step: a profile photo with several sources, a birth-year picker and a
 * gender picker. Tapping the photo or its change link opens a bottom sheet. Camera and gallery
 * choices go through a crop contract whose Uri result is shown in the photo view. The Bitmoji
 * choice asks the login kit for the avatar and shows the returned URL through a callback. Gender
 * labels come from the same string resources that getSelectedGender compares against, so the two
 * lists must stay in step.
 */
package co.jaltavo.app.feature.welcome.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.country.OptionsBottomSheet
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.crop.CropImageContract
import co.jaltavo.app.core.ui.crop.CropImageSource
import co.jaltavo.app.core.ui.extensions.hasDrawable
import co.jaltavo.app.core.ui.extensions.loadImage
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentCreateProfileBioBinding
import com.belrorix.loginkit.BitmojiQuery
import com.belrorix.loginkit.exceptions.UserDataException
import com.belrorix.loginkit.SnapLoginProvider
import com.belrorix.loginkit.UserDataQuery
import com.belrorix.loginkit.UserDataResultCallback
import logging.AppLogger
import analytics.ScreenViewObserver
import userdata.UserDataResponse
import java.util.Calendar

open class CreateProfileBioFragment : BaseFragment2(
    R.layout.fragment_create_profile_bio
) {
    override val screenName: AnalyticsScreenName = AnalyticsScreenName.CREATE_PROFILE_OPTIONAL

    override val viewModel: BaseViewModel? = null

    val binding: FragmentCreateProfileBioBinding by viewBinding(FragmentCreateProfileBioBinding::bind)

    /**
     * Assigned in onViewCreated, so showPhotoOptions must not launch it before the view has been
     * created.
     */
    lateinit var getPicture: ActivityResultLauncher<CropImageSource>

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val loginKit by lazy {
        SnapLoginProvider.get(requireContext())
    }

    /**
     * Set to true when the default option is picked and never reset to false in this class.
     */
    var useDefaultPhoto = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so screen tracking follows the view rather than the fragment
        // instance.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(screenName))

        with(binding) {
            profilePic.onClick { showPhotoOptions() }
            changeProfilePic.onClick { showPhotoOptions() }
            bioDoneButton.onClick {
                Toast.makeText(requireContext(), "Work in progress.", Toast.LENGTH_LONG).show()
            }

            // A null crop result leaves the current photo as it is.
            getPicture = registerForActivityResult(CropImageContract()) {
                if (it != null) {
                    loadProfilePhoto(it)
                }
            }

            // Selectable birth years: the current year and the hundred before it, newest first
            val years = Calendar.getInstance().let { calendar ->
                val year = calendar[Calendar.YEAR]
                (year downTo year - 100).map { it.toString() }.toMutableList()
            }

            // If the current year is Y, the list runs Y, Y-1, down to Y-100, giving 101 entries.
            ageAutocomplete.setAdapter(ArrayAdapter(requireContext(), R.layout.screen_auth_select_country_item, years))

            // Labels follow the order of Gender.values(). The when has no else branch, so a new
            // Gender constant will not compile until it has a label.
            genderAutocomplete.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.screen_auth_select_country_item,
                    Gender.values().map {
                        getString(
                            when (it) {
                                Gender.MALE -> R.string.gender_male
                                Gender.FEMALE -> R.string.gender_female
                                Gender.NON_BINARY -> R.string.gender_non_binary
                                Gender.RATHER_NOT_TELL -> R.string.gender_rather_not_say
                            }
                        )
                    }.toTypedArray()
                )
            )
        }
    }

    /**
     * Matches the field text against the localized labels. Empty text gives null. So does any text
     * that is not exactly a label. If the field's text is null, toString yields "null", which also
     * falls through to null.
     */
    fun getSelectedGender(): Gender? {
        val selectedText = binding.genderLayout.editText?.text.toString()
        return when {
            selectedText == getString(R.string.gender_male) -> Gender.MALE
            selectedText == getString(R.string.gender_female) -> Gender.FEMALE
            selectedText == getString(R.string.gender_non_binary) -> Gender.NON_BINARY
            selectedText == getString(R.string.gender_rather_not_say) -> Gender.RATHER_NOT_TELL
            else -> null
        }
    }

    /**
     * Opening the sheet logs PHOTO, and each source choice logs its own event as well. The default
     * choice logs nothing.
     */
    fun showPhotoOptions() {
        logEvent(AnalyticsEvent.PHOTO)
        val options = mutableListOf<OptionsBottomSheet.Option>()
        // The Bitmoji entry is added only when the login kit is logged in. Camera and gallery are
        // always offered.
        if (loginKit.isUserLoggedIn()) {
            options.add(
                OptionsBottomSheet.Option(
                    R.drawable.ic_outline_sentiment_satisfied_24,
                    getString(R.string.create_profile_bitomoji)
                ) {
                    logEvent(AnalyticsEvent.PHOTO_BITMOJI)
                    val queryBuilder = UserDataQuery.Builder()
                    val bitmojiBuilder = BitmojiQuery.Builder()
                    bitmojiBuilder.avatar = true
                    queryBuilder.bitmoji = bitmojiBuilder.build()
                    loginKit.fetchUserData(queryBuilder.build(), BitmojiAvatarCallback(this))
                }
            )
        }
        options.add(
            OptionsBottomSheet.Option(
                R.drawable.ic_outline_camera_24,
                getString(R.string.create_profile_camera)
            ) {
                logEvent(AnalyticsEvent.PHOTO_CAMERA)
                getPicture.launch(CropImageSource.CAMERA)
            }
        )
        options.add(
            OptionsBottomSheet.Option(
                R.drawable.ic_outline_photo_24,
                getString(R.string.create_profile_photos)
            ) {
                logEvent(AnalyticsEvent.PHOTO_GALLERY)
                getPicture.launch(CropImageSource.GALLERY)
            }
        )
        // The default option appears only while the photo view holds a drawable. Choosing it
        // passes a null Uri to loadProfilePhoto.
        if (binding.profilePic.hasDrawable()) {
            options.add(
                OptionsBottomSheet.Option(
                    R.drawable.ic_round_tag_faces_24,
                    getString(R.string.common_default)
                ) {
                    useDefaultPhoto = true
                    loadProfilePhoto(null)
                }
            )
        }
        // Sheet order is Bitmoji (when logged in), camera, gallery, then default (when a photo is
        // shown).
        OptionsBottomSheet(requireContext(), options).show()
    }

    /**
     * Open so subclasses can change how a cropped Uri is shown.
     */
    open fun loadProfilePhoto(url: Uri?) {
        binding.profilePic.loadImage(url)
    }

    /**
     * String variant used for the Bitmoji URL. It supplies the profile placeholder drawable to
     * loadImage.
     */
    open fun loadProfilePhotoUrl(url: String?) {
        binding.profilePic.loadImage(url, R.drawable.ic_profile_placeholder)
    }

    companion object {
        /**
         * In the companion so the nested callback can log without a fragment reference.
         */
        private fun logEvent(event: AnalyticsEvent) {
            AnalyticsTracker.logEvent(
                ReportingEvent(
                    namespace = AnalyticsNamespace.CREATE_PROFILE,
                    event = event
                )
            )
        }
    }

    /**
     * Keeps a strong reference to the fragment until the login kit calls back, and uses it for
     * both the image and the toast.
     */
    private class BitmojiAvatarCallback(
        private val fragment: CreateProfileBioFragment
    ) : UserDataResultCallback {

        override fun onSuccess(userDataResult: UserDataResponse) {
            logEvent(AnalyticsEvent.PHOTO_ADDED)
            // The null-safe chain means a response with no data, user info or avatar passes null
            // to loadProfilePhotoUrl.
            with(userDataResult.data?.userInfo?.bitmoji?.avatar) {
                fragment.loadProfilePhotoUrl(this)
            }
        }

        override fun onFailure(e: UserDataException) {
            // Failures are logged and shown as a short toast, and the current photo stays as it
            // was.
            AppLogger.error(e)
            Toast.makeText(fragment.requireContext(), R.string.common_failed_to_retrieve_data, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
