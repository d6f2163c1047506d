/*
 * Handles taps in the swipe-with-friends bottom sheet, with one listener class serving several
 * buttons chosen by an integer kind. Every branch navigates through the dialog's nav controller.
 */
package co.jaltavo.app.swipewithfriends

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.feature.swipewithfriends.SwipeFilterNavDirections

class SwipeWithFriendsClickListener constructor(
    private val dialog: SwipeWithFriendsBottomSheetDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 opens the filter screen, and kind 1 logs an analytics event and opens the
        // room-code screen. Any other value takes the else branch and navigates to the directions
        // built by the dialog's service.
        when (kind) {
            0 -> {
                dialog.findNavController().navigate(
                    SwipeFilterNavDirections.openFilter()
                )
            }
            1 -> {
                val builder = ReportingEventBuilder(
                    AnalyticsNamespace.SWIPE_OPTIONS,
                    AnalyticsEvent.SWIPE_OPTIONS_ENTER_ROOM_CODE
                )
                // The event gets a success result before it is logged, and logging happens before
                // navigation.
                builder.setResult(EventResult.SUCCESS)
                AnalyticsTracker.logEvent(builder.build())

                dialog.findNavController().navigate(
                    SwipeFilterNavDirections.openRoomCode(
                        dialog.viewModel.roomCode.value
                    ),
                )
            }
            else -> {
                dialog.findNavController().navigate(
                    dialog.service.value.createDirections(),
                )
            }
        }
    }
}
