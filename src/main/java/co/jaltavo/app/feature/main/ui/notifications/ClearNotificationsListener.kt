/*
 * Scroll listener that cancels every notification this app has posted once its list stops
 * scrolling at the very top.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/* Clears all shown notifications once the list has settled at its top. */
class ClearNotificationsListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // canScrollVertically(-1) is false only when no content remains above, so both conditions
        // must hold and an idle stop mid-list leaves notifications alone.
        if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val notificationManager =
              recyclerView.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        }
    }
}
