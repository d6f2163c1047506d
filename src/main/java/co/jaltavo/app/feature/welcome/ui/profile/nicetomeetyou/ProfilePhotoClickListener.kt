/*
 * Handles taps in the photo options by a code given at construction, logging an analytics event
 * for the chosen source before acting. Codes 1 and 2 launch the picker for the camera or the
 * gallery, code 0 takes the Bitmoji path through login, and any other code passes a null URI to
 * setProfilePicture.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.ui.crop.CropImageSource

class ProfilePhotoClickListener(
    private val fragment: NiceToMeetYouFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                fragment.trackEvent(AnalyticsEvent.PHOTO_CAMERA)
                fragment.getPicture.launch(CropImageSource.CAMERA)
            }
            2 -> {
                fragment.trackEvent(AnalyticsEvent.PHOTO_GALLERY)
                fragment.getPicture.launch(CropImageSource.GALLERY)
            }
            0 -> {
                fragment.trackEvent(AnalyticsEvent.PHOTO_BITMOJI)
                // These are the same steps as code 2 in NiceToMeetYouActionHandler. The login
                // starts at once when loginKitClient.b() is true; otherwise the token manager logs
                // in if its flow is ready and only prepares the flow if it is not.
                val loginKit = fragment.loginKitClient
                if (loginKit.b()) {
                    fragment.startSnapLogin()
                } else {
                    val loginHandler = fragment.tokenManager
                    if (loginHandler.loginFlow().isReady()) {
                        loginHandler.login()
                    } else {
                        loginHandler.loginFlow().prepare()
                    }
                }
            }
            else -> fragment.setProfilePicture(uri = null)
        }
    }
}
