/*
 * One callback class serves several sheet actions and observers, and the index it is built with
 * decides what it does with the value. The value is cast to the type that index expects, so a
 * mismatched pair throws ClassCastException. Index 0 sends the recommendation and 1 toggles a
 * user. Index 2 renders a loaded user list while keeping the picks, 3 sets Send's enabled state
 * and 4 dismisses the sheet. Index 5 carries out a share link for its option and 6 logs a share.
 * Any other index treats the value as a flag to expand the sheet.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.content.Intent
import android.widget.Toast
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.copyToClipboard
import co.jaltavo.app.core.ui.extensions.shareText
import co.jaltavo.app.feature.share.R
import co.jaltavo.app.feature.share.ui.shareStickerToSnapchat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetActionHandler(
    private val sheet: DirectRecommendationBottomSheet,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val viewModel = sheet.recommendationViewModel
                // The feedback is read from the input at tap time and becomes the recommendation
                // message.
                val feedback = sheet.binding.feedbackInput.text.toString()
                viewModel.onDone(feedback)
            }

            1 -> {
                val viewModel = sheet.recommendationViewModel
                viewModel.toggleUser(value as User)
            }

            2 -> {
                val adapter = sheet.adapter
                val viewModel = sheet.recommendationViewModel
                // A state whose data is null shows as an empty list.
                val users = (value as ContentState<User>).data
                    ?: emptyList()
                // Rows from a new load carry no selection, so ids already in selectedTargets are
                // marked SELECTED again. E.g. if user A is picked and a search then returns A, A
                // still shows as picked. A set is built once so each lookup stays cheap.
                val selectedIds = viewModel.selectedTargets.toSet()
                adapter.list = users
                    .map { user -> if (selectedIds.contains(user.id)) user.copy(status = User.Status.SELECTED) else user }

                // Scrolling is turned off while the list is empty, and the sheet's position is
                // then adjusted to the new content.
                sheet.binding.scrollView.setScrollingEnabled(adapter.list.isNotEmpty())
                sheet.adjustSheetPosition(null)
            }

            3 -> {
                val isEnabled = value as Boolean
                sheet.binding.send.isEnabled =
                    isEnabled
            }

            4 -> {
                // The cast only checks the payload; any Unit value dismisses the sheet.
                value as Unit
                sheet.dismiss()
            }

            5 -> {
                // Expects the link and option pair that shareEvent emits; in each branch below,
                // the text is the share link.
                val (text, option) = value as Pair<String, ShareOption>
                when (option) {
                    ShareOption.COPY_LINK -> {
                        // Copy link only copies the text and shows a toast; no share event is
                        // recorded.
                        sheet.requireContext().copyToClipboard(text)
                        Toast.makeText(
                            sheet.requireContext(),
                            2132017941,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    ShareOption.MORE_OPTIONS -> {
                        // Opens the system share flow with the text; as with copy link, no share
                        // event is sent.
                        sheet.requireContext().shareText(text)
                    }

                    ShareOption.MESSAGES -> {
                        val intent = Intent()
                        // The text goes in the standard text extra and in sms_body, with a
                        // text/plain type, for apps that read either.
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        intent.putExtra("sms_body", text)
                        intent.type = "text/plain"
                        // Started only when some app resolves the intent; the share is then
                        // recorded as OTHER right away, and otherwise a toast is shown.
                        if (intent.resolveActivity(sheet.requireContext().packageManager) != null) {
                            sheet.startActivityForResult(
                                intent,
                                50505
                            )
                            sheet.recommendationViewModel.onShareSuccess(ShareTarget.OTHER)
                        } else {
                            Toast.makeText(
                                sheet.requireContext(),
                                2132017944,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    ShareOption.TWITTER -> {
                        // The intent comes from the injected share service and is checked and
                        // recorded the same way as Messages, here as TWITTER.
                        val intent = sheet.injectedService.value.buildTwitterShareIntent(text)
                        if (intent.resolveActivity(sheet.requireContext().packageManager) != null) {
                            sheet.startActivityForResult(
                                intent,
                                50506
                            )
                            sheet.recommendationViewModel.onShareSuccess(ShareTarget.TWITTER)
                        } else {
                            Toast.makeText(
                                sheet.requireContext(),
                                2132017946,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    ShareOption.SNAPCHAT -> {
                        val shareService = sheet.injectedService.value
                        // Unlike the Instagram path, the image is built with the option passed in.
                        val shareImage = sheet.getShareImage(option)
                        // The trailing lambda shows the not-installed toast when
                        // shareStickerToSnapchat calls it; this path records no share event.
                        shareService.shareStickerToSnapchat(shareImage, text) {
                            Toast.makeText(
                                sheet.requireContext(),
                                R.string.app_share_snapchat_not_installed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            6 -> {
                // This index only logs the event; nothing else changes on the sheet.
                AnalyticsTracker.logEvent(
                    ReportingEvent(
                        AnalyticsNamespace.TITLE,
                        AnalyticsEvent.SHARE
                    )
                )
            }

            else -> {
                // With false the sheet is not expanded, but its position is still adjusted below.
                val isFullHeight = value as Boolean
                if (isFullHeight) {
                    (sheet.dialog as? BottomSheetDialog)?.behavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }

                sheet.adjustSheetPosition(null)
            }
        }
    }
}
