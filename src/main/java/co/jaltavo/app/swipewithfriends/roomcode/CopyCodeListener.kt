/*
 * Handles a long press on the dialog's own room code: it logs a successful copy event, puts the
 * code on the clipboard and confirms with a short toast. It reads the text through the fragment's
 * binding, so it only works while the fragment's view exists.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import android.view.View
import android.widget.Toast
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.create
import co.jaltavo.app.core.ui.extensions.copyToClipboard
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.core.analytics.EventResult

class CopyCodeListener(private val fragment: RoomCodeBottomSheetDialog) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        AnalyticsTracker.logEvent(
            create(
                AnalyticsNamespace.ROOM_CODE,
                AnalyticsEvent.ROOM_CODE_COPY_CODE,
                { apply { setResult(EventResult.SUCCESS) } }
            )
        )

        // This copies the displayed text without the separating spaces, such as those in "A B 1
        // 2".
        fragment.requireContext().copyToClipboard(fragment.binding.myRoomCodeValue.text.toString().filterNot { it.isWhitespace() })

        Toast.makeText(fragment.requireContext(), R.string.code_copy_toast, Toast.LENGTH_SHORT).show()

        // Returning true marks the long press as consumed.
        return true
    }
}
