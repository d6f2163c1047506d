/*
 * Handles the two story-share buttons: action 0 builds the story intent with instagram false, any
 * other action with instagram true. Both vibrate and track an event, then start the intent only if
 * a header bitmap exists.
 */
package co.jaltavo.app.feature.share.ui

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.feature.share.R

internal class ShareSocialClickListener(
  private val action: Int,
  private val fragment: ShareFragment,
  private val contentId: String,
) : (View) -> Unit {
  override fun invoke(view: View) {
    when (action) {
      0 -> {
        fragment.context?.vibrate(25L, 10)
        fragment.trackEvent(AnalyticsEvent.FACEBOOK, contentId)
        val bitmap = fragment.headerBitmap
        // With no bitmap, the event is still tracked but nothing is started.
        if (bitmap != null) {
          fragment.startShareIntent(
            50508,
            R.string.label_facebook,
            fragment.shareUtils.value.buildStoryIntent(bitmap = bitmap, instagram = false),
          )
        }
      }

      else -> {
        fragment.context?.vibrate(25L, 10)
        fragment.trackEvent(AnalyticsEvent.INSTAGRAM, contentId)
        val bitmap = fragment.headerBitmap
        if (bitmap != null) {
          fragment.startShareIntent(
            50507,
            R.string.label_instagram,
            fragment.shareUtils.value.buildStoryIntent(bitmap = bitmap, instagram = true),
          )
        }
      }
    }
  }
}
