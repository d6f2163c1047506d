/*
 * Handles a tap on one share option. It vibrates, logs an analytics event for the option and
 * content id, and encodes the header bitmap as a Base64 PNG. It then downscales the image until
 * the text fits a length cap and passes it to the view model's onShareTapped.
 */
package co.jaltavo.app.feature.share.ui

import android.view.View
import androidx.core.graphics.scale
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.feature.share.R
import co.jaltavo.app.core.ui.extensions.roundCorners
import co.jaltavo.app.core.ui.extensions.toBase64Png
import co.jaltavo.app.core.ui.extensions.vibrate

internal class ShareOptionClickListener(
  private val fragment: ShareFragment,
  private val shareOption: ShareOption,
  private val contentId: String,
) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.context?.vibrate(25L, 10)

    // MESSAGES, TWITTER and SNAPCHAT get their own events. Every other option, such as COPY_LINK
    // or MORE_OPTIONS, logs OTHER.
    val event =
      when (shareOption) {
        ShareOption.MESSAGES -> AnalyticsEvent.MESSAGE
        ShareOption.TWITTER -> AnalyticsEvent.TWITTER
        ShareOption.SNAPCHAT -> AnalyticsEvent.SHARE_SNAPCHAT
        else -> AnalyticsEvent.OTHER
      }
    ShareFragment.trackEvent(event, contentId)
    val viewModel = fragment.viewModel
    // Without a header bitmap the tap is tracked but the view model is never called.
    val bitmap = fragment.getHeaderBitmap() ?: return

    // The ratio keeps the aspect ratio. For example, a 1000x1500 bitmap gives 1.5, so at 90% the
    // size is 900x1350.
    val imageRatio = bitmap.height.toDouble() / bitmap.width
    var imageBase64 = bitmap.toBase64Png()
    var percentage = 100
    // Shrink the image step by step until its Base64 form is at most 1048576 characters long
    while (imageBase64.length > 1048576) {
      // Each pass takes 10 points off the original width's percentage, not off the last result:
      // 90, 80, 70 and so on, never below 1.
      percentage = (percentage - 10).coerceAtLeast(1)
      val newWidth = bitmap.width * percentage.toDouble() / 100.toDouble()
      val newHeight = imageRatio * newWidth
      val finalBitmap = bitmap.scale(newWidth.toInt(), newHeight.toInt(), false)
      // Rounded corners are applied only to the scaled versions.
      imageBase64 =
        finalBitmap.roundCorners(fragment.resources.getDimension(R.dimen.image_radius)).toBase64Png()
    }

    viewModel.onShareTapped(contentId, imageBase64, shareOption)
  }
}
