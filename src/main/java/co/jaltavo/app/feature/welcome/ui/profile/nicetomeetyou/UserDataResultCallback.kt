/*
 * Receives the login kit's user-data result for the screen. On success it logs PHOTO_ADDED, sets
 * cropPending and loads the image URL from the result into the profile picture. On failure it logs
 * the exception and shows a short error toast.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import android.widget.Toast
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import com.belrorix.loginkit.exceptions.UserDataException
import com.belrorix.loginkit.h_2
import logging.AppLogger

class UserDataResultCallback(
    private val fragment: NiceToMeetYouFragment,
) : h_2 {
    override fun onSuccess(userDataResult: a6.e_2) {
        fragment.trackEvent(AnalyticsEvent.PHOTO_ADDED)
        // cropPending later reaches onDone, where it marks the submitted photo as BITMOJI in
        // analytics.
        fragment.cropPending = true

        // A null at any step of the chain gives loadUrlImage a null URL.
        fragment.binding.profilePic.loadUrlImage(userDataResult.a()?.a()?.a()?.a())
    }

    override fun onFailure(exception: UserDataException) {
        AppLogger.logger.error(exception)
        Toast.makeText(fragment.requireContext(), R.string.an_unexpected_error_has_occurred, Toast.LENGTH_SHORT).show()
    }
}
