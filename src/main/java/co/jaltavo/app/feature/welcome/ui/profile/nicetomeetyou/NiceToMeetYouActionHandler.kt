/*
 * Dispatches the screen's user actions by a numeric code fixed at construction, so one class can
 * serve as several callbacks for the fragment. Code 0 reads the name, skin tone and drawn photo
 * and passes them to the view model's onDone. Code 1 asks for a random picture. Codes 2 and 4
 * start or prepare a login. Code 3 applies the state's photo URI. Code 5 and any other code show
 * the photo options.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.view.drawToBitmap
import co.jaltavo.app.core.ui.extensions.hasDrawable
import co.jaltavo.app.core.ui.extensions.toBase64Png
import co.jaltavo.app.core.ui.skintone.SkinToneProvider

class NiceToMeetYouActionHandler(
    private val fragment: NiceToMeetYouFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (action) {
            0 -> {
                val name = fragment.binding.nameInput.text.toString()
                // With no tone picked, SKIN_TONE_1 is used, so onDone always gets a value.
                val skinTone = fragment.binding.skinTonePicker.selectedSkinTone ?: SkinToneProvider.SkinTone.SKIN_TONE_1
                val bitmap = if (fragment.binding.profilePic.hasDrawable()) {
                    val regularBitmap = fragment.binding.profilePic.drawToBitmap()
                    // The photo is taken from what the ImageView currently draws and scaled to a
                    // square of MAX_PHOTO_SIZE (160 x 160) without filtering. The full-size bitmap
                    // is recycled once the scaled copy exists, and the copy is then encoded as a
                    // Base64 PNG.
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(regularBitmap, NiceToMeetYouDefaults.MAX_PHOTO_SIZE, NiceToMeetYouDefaults.MAX_PHOTO_SIZE, false)
                    regularBitmap.recycle()
                    scaledBitmap.toBase64Png()
                } else {
                    // With no drawable no photo is sent, and reportSubmit then counts the photo
                    // type as NONE.
                    null
                }
                // cropPending travels through onDone to the save callbacks as their hasPhoto flag,
                // where true marks a sent photo as BITMOJI in analytics.
                val cameFromPendingCrop = fragment.cropPending
                fragment.viewModel.onDone(
                    name = name,
                    skinTone = skinTone,
                    photoBase64 = bitmap,
                    cameFromPendingCrop = cameFromPendingCrop
                )
            }
            1 -> fragment.viewModel.randomizeProfilePicture()
            2 -> {
                val loginKit = fragment.loginKitClient
                // When loginKitClient.b() is true the login starts at once. Otherwise the token
                // manager logs in only if its flow is ready, and on this call only prepares the
                // flow when it is not.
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
            3 -> {
                // args must be a NiceToMeetYouState here, and any other type throws
                // ClassCastException. A null photo leaves the picture as it is.
                val state = args as NiceToMeetYouState
                val photo = state.profilePhoto
                if (photo != null) {
                    fragment.setProfilePicture(uri = Uri.parse(photo))
                }
            }
            4 -> fragment.startSnapLogin()
            5 -> fragment.showPhotoOptions()
            else -> fragment.showPhotoOptions()
        }
    }
}
