/*
 * Handles a tap on one share button, chosen by the index the listener was built with. Index 0 logs
 * an analytics event, builds a story intent from the sheet's share image and starts it, or shows a
 * toast when no app can take it. Every other index asks the sheet to share the listener's text
 * through one fixed ShareOption.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.view.View
import android.widget.Toast
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.ui.extensions.vibrate

class ShareOptionClickListener(
    private val sheet: DirectRecommendationBottomSheet,
    private val text: String,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                sheet.context?.vibrate(25L, 10)
                val builder = ReportingEventBuilder(
                    AnalyticsNamespace.SHARE,
                    AnalyticsEvent.INSTAGRAM
                )
                builder.contentId = text
                AnalyticsTracker.logEvent(builder.build())
                val shareHelper = sheet.injectedService.value
                // null is passed here, whereas the Snapchat path in SheetActionHandler passes its
                // ShareOption.
                val shareImage = sheet.getShareImage(null)
                val intent = shareHelper.buildStoryIntent(
                    shareImage,
                    shouldIncludeClipboard = true
                )
                // An intent is started only when an app resolves it, because starting one with no
                // handler throws. The share is recorded as INSTAGRAM right after the start, not
                // from the activity's result.
                if (intent.resolveActivity(sheet.requireContext().packageManager) != null) {
                    sheet.startActivityForResult(
                        intent,
                        50507
                    )
                    sheet.recommendationViewModel.onShareSuccess(ShareTarget.INSTAGRAM)
                } else {
                    Toast.makeText(
                        sheet.requireContext(),
                        2132017943,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> sheet.share(
                ShareOption.TWITTER,
                text
            )

            2 -> sheet.share(
                ShareOption.SNAPCHAT,
                text
            )

            3 -> sheet.share(
                ShareOption.MORE_OPTIONS,
                text
            )

            // Index 4 copies the link; every index above 4, and any negative one, falls through to
            // Messages.
            4 -> sheet.share(
                ShareOption.COPY_LINK,
                text
            )

            else -> sheet.share(ShareOption.MESSAGES, text)
        }
    }
}
