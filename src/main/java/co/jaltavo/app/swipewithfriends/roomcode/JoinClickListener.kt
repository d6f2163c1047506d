/*
 * Submits the typed room code. It logs a join event flagged as using a room code, asks the
 * fragment's view model to join with that code, and then hides the keyboard.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.extensions.hideKeyboard

class JoinClickListener(private val fragment: RoomCodeBottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = ReportingEventBuilder(AnalyticsNamespace.SWF, AnalyticsEvent.SWF_JOIN_GAME)
        builder.setResult(EventResult.SUCCESS)
        builder.roomCode = true
        AnalyticsTracker.logEvent(builder.build())

        // Only ordinary spaces are removed, so "A B 1 2" becomes "AB12" while other whitespace
        // stays.
        val roomCode = fragment.binding.codeInput.text.toString().replace(" ", "")

        fragment.viewModel.joinGame(roomCode)

        fragment.binding.codeInput.hideKeyboard()
    }
}
